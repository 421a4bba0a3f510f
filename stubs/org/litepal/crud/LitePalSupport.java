// Stand-in for LitePal's base entity (not served by any registry): save() stores the public
// fields through org.litepal.LitePal and sets the new row's id on the object.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        long id = LitePal.insert(this);
        try {
            // Throws unless the model declares a public long id field; real LitePal needs no such
            // field.
            getClass().getField("id").setLong(this, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return id != -1;
    }
}
