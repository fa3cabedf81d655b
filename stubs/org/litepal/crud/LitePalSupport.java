// Stand-in for LitePal's LitePalSupport (org.litepal.crud, not served): base of the models stored by LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Stores this object as a new row of its class's table. */
    public boolean save() {
        return LitePal.save(this);
    }
}
