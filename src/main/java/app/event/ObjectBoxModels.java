package app.event;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import com.priletro.battery.bean.BatteryDetailBean_;
import com.priletro.battery.bean.ProtectInfoBean_;

public class ObjectBoxModels {

    /**
     * Registers both entity info instances against the schema bytes built below; every entity in
     * the schema needs a matching addEntity call.
     */
    public static BoxStoreBuilder createModel() {
        BoxStoreBuilder model = new BoxStoreBuilder(buildModelBytes());
        model.entity(BatteryDetailBean_.__INSTANCE);
        model.entity(ProtectInfoBean_.__INSTANCE);
        return model;
    }

    /**
     * Each entity and property carries a pair of a local id and a fixed uid; these pairs must stay
     * unchanged for stored data to match the schema.
     */
    public static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id and uid must equal those of ProtectInfoBean, the highest entity (2).
        modelBuilder.lastEntityId(2, 7954076111830583006L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder BatteryDetailBean = modelBuilder.entity("BatteryDetailBean");
        BatteryDetailBean.id(1, 7972187865034832777L);
        // The last property id and uid must equal those of the highest property, temperature (19).
        BatteryDetailBean.lastPropertyId(19, 8144723178337774304L);
        BatteryDetailBean.flags(1);
        BatteryDetailBean.property("data", 9)
                .id(1, 377414512971887474L);
        BatteryDetailBean.property("instDate", 9)
                .id(2, 36045781810775321L);
        BatteryDetailBean.property("mac", 9)
                .id(3, 1101854348242264324L);
        // Only the id properties carry flag 1 (ID), and only on type 6; other properties here use type
        // 9.
        BatteryDetailBean.property("id", 6)
                .id(4, 9037981600972942587L).flags(1);
        BatteryDetailBean.property("totalVoltage", 9)
                .id(5, 1175853859145077888L);
        BatteryDetailBean.property("current", 9)
                .id(6, 3011453494426072314L);
        BatteryDetailBean.property("residualCapacity", 9)
                .id(7, 4349901163350777783L);
        BatteryDetailBean.property("standarCapacity", 9)
                .id(8, 6654315371741263153L);
        BatteryDetailBean.property("cycles", 9)
                .id(9, 5621299057984411763L);
        BatteryDetailBean.property("dateOfProduction", 9)
                .id(10, 1511490992375981025L);
        BatteryDetailBean.property("equilibrium", 9)
                .id(11, 113864687451995627L);
        BatteryDetailBean.property("equilibriumHigh", 9)
                .id(12, 6217601519689679839L);
        BatteryDetailBean.property("ProtectionOfState", 9)
                .id(13, 8223167332926055579L);
        BatteryDetailBean.property("SoftwareVersion", 9)
                .id(14, 6741476120257068160L);
        BatteryDetailBean.property("residualCapacityPercentage", 9)
                .id(15, 9143783979201979068L);
        BatteryDetailBean.property("controlState", 9)
                .id(16, 6983082439242717902L);
        BatteryDetailBean.property("batteryNumber", 9)
                .id(17, 7831183252918926182L);
        BatteryDetailBean.property("numberNTC", 9)
                .id(18, 6777200788492800291L);
        BatteryDetailBean.property("temperature", 9)
                .id(19, 8144723178337774304L);
        BatteryDetailBean.entityDone();
        ModelBuilder.EntityBuilder ProtectInfoBean = modelBuilder.entity("ProtectInfoBean");
        ProtectInfoBean.id(2, 7954076111830583006L);
        // The last property matches dateStr (4); a new property would need id 5 and must also
        // update this line.
        ProtectInfoBean.lastPropertyId(4, 672296455045051655L);
        ProtectInfoBean.flags(1);
        ProtectInfoBean.property("id", 6)
                .id(1, 2312666388955648629L).flags(1);
        ProtectInfoBean.property("name", 9)
                .id(2, 2134520605208895766L);
        // time uses type 6 like id but with flag 4 (not null) instead of 1.
        ProtectInfoBean.property("time", 6)
                .id(3, 8538092936630913374L).flags(4);
        ProtectInfoBean.property("dateStr", 9)
                .id(4, 672296455045051655L);
        ProtectInfoBean.entityDone();
        return modelBuilder.build();
    }
}
