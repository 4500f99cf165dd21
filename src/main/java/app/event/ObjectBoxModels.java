/*
 * Writes the ObjectBox schema by hand and hands it to a store builder. buildModelBytes declares
 * two entities, giving each entity and each property a local id plus a unique uid, and serialises
 * them. createModel wraps those bytes in a BoxStoreBuilder and registers the matching generated
 * entity info classes. The names, types and id pairs written here must agree with those classes
 * and with any existing database, since ObjectBox matches stored data by uid.
 */
package app.event;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import com.priletro.battery.bean.BatteryDetailBean_;
import com.priletro.battery.bean.ProtectInfoBean_;

public class ObjectBoxModels {

    /**
     * Callers finish configuring the returned builder and build the store from it; each entity
     * registered here needs a matching entity block in buildModelBytes.
     */
    public static BoxStoreBuilder createModel() {
        BoxStoreBuilder model = new BoxStoreBuilder(buildModelBytes());
        model.entity(BatteryDetailBean_.__INSTANCE);
        model.entity(ProtectInfoBean_.__INSTANCE);
        return model;
    }

    public static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must equal the id pair of the last entity declared below, ProtectInfoBean, which is id 2
        // with this same uid.
        modelBuilder.lastEntityId(2, 7954076111830583006L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder BatteryDetailBean = modelBuilder.entity("BatteryDetailBean");
        BatteryDetailBean.id(1, 7972187865034832777L);
        // Points at property 19, temperature, whose id pair appears again on that property below;
        // adding a property means raising this to the new highest id and uid.
        BatteryDetailBean.lastPropertyId(19, 8144723178337774304L);
        // Objects are created through the no-argument constructor and then filled field by field.
        BatteryDetailBean.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Property ids 1 to 19 run in declaration order, each paired with its own uid.
        BatteryDetailBean.property("data", PropertyType.String)
                .id(1, 377414512971887474L);
        BatteryDetailBean.property("instDate", PropertyType.String)
                .id(2, 36045781810775321L);
        BatteryDetailBean.property("mac", PropertyType.String)
                .id(3, 1101854348242264324L);
        // Only the id properties carry the ID flag, and only on Long; the other properties here are
        // strings.
        BatteryDetailBean.property("id", PropertyType.Long)
                .id(4, 9037981600972942587L).flags(PropertyFlags.ID);
        BatteryDetailBean.property("totalVoltage", PropertyType.String)
                .id(5, 1175853859145077888L);
        BatteryDetailBean.property("current", PropertyType.String)
                .id(6, 3011453494426072314L);
        BatteryDetailBean.property("residualCapacity", PropertyType.String)
                .id(7, 4349901163350777783L);
        BatteryDetailBean.property("standarCapacity", PropertyType.String)
                .id(8, 6654315371741263153L);
        BatteryDetailBean.property("cycles", PropertyType.String)
                .id(9, 5621299057984411763L);
        BatteryDetailBean.property("dateOfProduction", PropertyType.String)
                .id(10, 1511490992375981025L);
        BatteryDetailBean.property("equilibrium", PropertyType.String)
                .id(11, 113864687451995627L);
        BatteryDetailBean.property("equilibriumHigh", PropertyType.String)
                .id(12, 6217601519689679839L);
        BatteryDetailBean.property("ProtectionOfState", PropertyType.String)
                .id(13, 8223167332926055579L);
        BatteryDetailBean.property("SoftwareVersion", PropertyType.String)
                .id(14, 6741476120257068160L);
        BatteryDetailBean.property("residualCapacityPercentage", PropertyType.String)
                .id(15, 9143783979201979068L);
        BatteryDetailBean.property("controlState", PropertyType.String)
                .id(16, 6983082439242717902L);
        BatteryDetailBean.property("batteryNumber", PropertyType.String)
                .id(17, 7831183252918926182L);
        BatteryDetailBean.property("numberNTC", PropertyType.String)
                .id(18, 6777200788492800291L);
        BatteryDetailBean.property("temperature", PropertyType.String)
                .id(19, 8144723178337774304L);
        // Closes this entity; it has to come before the next entity() call on the same
        // ModelBuilder.
        BatteryDetailBean.entityDone();
        ModelBuilder.EntityBuilder ProtectInfoBean = modelBuilder.entity("ProtectInfoBean");
        ProtectInfoBean.id(2, 7954076111830583006L);
        // Names property 4, dateStr, whose id pair matches the one given to it below.
        ProtectInfoBean.lastPropertyId(4, 672296455045051655L);
        ProtectInfoBean.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ProtectInfoBean.property("id", PropertyType.Long)
                .id(1, 2312666388955648629L).flags(PropertyFlags.ID);
        ProtectInfoBean.property("name", PropertyType.String)
                .id(2, 2134520605208895766L);
        // time is a Long like id, but flagged NOT_NULL instead of ID.
        ProtectInfoBean.property("time", PropertyType.Long)
                .id(3, 8538092936630913374L).flags(PropertyFlags.NOT_NULL);
        ProtectInfoBean.property("dateStr", PropertyType.String)
                .id(4, 672296455045051655L);
        ProtectInfoBean.entityDone();
        // Serialises the collected model into the byte form that BoxStoreBuilder takes.
        return modelBuilder.build();
    }
}
