// Stand-in for Realm (io.realm): RealmList, a plain list held by its object.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() { }

    @SafeVarargs
    public RealmList(E... objects) { super(Arrays.asList(objects)); }
}
