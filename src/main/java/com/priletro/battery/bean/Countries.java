/*
 * The variants that MyApplication.country can hold; it defaults to Liontron.
 */
package com.priletro.battery.bean;

public enum Countries {
    French,    // French
    Belgium,   // Belgium
    Liontron,
    LevoLithium,
}
