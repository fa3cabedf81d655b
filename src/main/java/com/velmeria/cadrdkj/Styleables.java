/*
 * Holds two constant arrays of attribute resource ids for use by other code.
 */
package com.velmeria.cadrdkj;

public final class Styleables {
    /**
     * final fixes only the array reference; callers can still overwrite its five elements, which
     * are listed in ascending order.
     */
    public static final int[] selectorAttrIds = new int[] {
            2130903204,
            2130903205,
            2130903206,
            2130903207,
            2130903208
    };
    public static final int[] attrIds = new int[] {
            2130903284,
            2130903289,
            2130903307,
            2130903400,
            2130903401,
            2130903404,
            2130903405,
            2130903541,
            2130903550,
            2130903604,
            2130904024,
            2130904025,
            2130904026,
            2130904027,
            2130904067,
            2130904144,
            2130904150,
            2130904201
    };
}
