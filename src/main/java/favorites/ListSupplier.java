/*
 * Returns a new, empty ArrayList on each call, whatever the kind. Callers therefore never share
 * one mutable list between uses.
 */
package favorites;

import app.plant.identification.Fragments.FavFragment;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;

public final class ListSupplier implements Supplier {
    public final int kind;

    public ListSupplier(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public Object get() {
        Object result;
        switch (kind) {
            case 0:
                int defaultValue = FavFragment.defaultValue;
                result = new ArrayList();
                break;
            case 1:
                result = new ArrayList();
                break;
            default:
                result = new ArrayList();
        }
        return result;
    }
}
