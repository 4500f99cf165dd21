/*
 * An ObjectBox entity recording a named protection event with its time and a date string that is
 * already formatted.
 */
package com.priletro.battery.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ProtectInfoBean {
    public String name;
    public long time;
    public String dateStr;
    /**
     * Zero until the object is stored, when ObjectBox assigns the id.
     */
    @Id
    public long id;

    /**
     * ObjectBox reads stored records through this constructor (entity flag 1).
     */
    public ProtectInfoBean() {
    }

    /**
     * Leaves id at 0, so storing the object inserts a new record.
     */
    public ProtectInfoBean(String name, String dateStr, long time) {
        this.name = name;
        this.time = time;
        this.dateStr = dateStr;
    }


    public String getDateStr() {
        return dateStr;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
