// Stand-in for LitePal's LitePalSupport (org.litepal.crud, not served): base of the models stored by LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The id of the row this object was saved as; 0 while unsaved (LitePal's saved state). */
    private long baseObjId;

    /** Stores this object as a new row of its class's table; once saved, it updates that row instead, as LitePal does. */
    public boolean save() {
        long id = LitePal.save(this, baseObjId);
        if (id != -1) {
            baseObjId = id;
        }
        return id != -1;
    }

    /** Forgets the saved row, so that the next save() stores a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
