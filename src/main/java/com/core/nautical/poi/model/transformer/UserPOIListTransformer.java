/*
 * Turns a list of Realm point records into UI points, dropping removed ones and keeping the order
 * of the rest.
 */
package com.core.nautical.poi.model.transformer;

import com.core.nautical.poi.model.UserPOIRealm;
import com.core.nautical.poi.model.UserPOIUI;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class UserPOIListTransformer implements Func1<List<UserPOIRealm>, List<UserPOIUI>> {
    private UserPOITransformer mUserPOITransformer = new UserPOITransformer();

    @Override
    public List<UserPOIUI> call(List<UserPOIRealm> pois) {
        // Sized for the whole input, so it never regrows; an empty input gives an empty list.
        List<UserPOIUI> result = new ArrayList(pois.size());

        for(UserPOIRealm poi : pois) {
            if (!poi.isRemoved()) {
                result.add(mUserPOITransformer.call(poi));
            }
        }

        return result;
    }
}
