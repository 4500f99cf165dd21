/*
 * One row of basic info, either a text row with a name and value or a checkbox row with a name and
 * checked flag. The constructor that is used decides which.
 */
package com.priletro.battery.bean;

import java.io.Serializable;

/**
 * data structure of the basic data
 */
public class MyBaseInfoBean implements Serializable {
    /**
     * TEXT from the (name, value) constructor, where isCheck stays false. CHECK from the (name,
     * isCheck) constructor, where value stays null. setState changes the state without touching
     * the other fields.
     */
    public State state;

    public enum State {
        TEXT, CHECK
    }

    public String name;
    public String value;
    public boolean isCheck;

    public MyBaseInfoBean(String name, String value) {
        this.name = name;
        this.value = value;
        state = State.TEXT;
    }

    public MyBaseInfoBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
        state = State.CHECK;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
