package com.core.nautical.realm;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Groups and deletes Realm objects that share a uuid, keeping one per uuid.
 */
public class DuplicateRealmObjectRemover {
	/**
	 * groupByUuid assumes the results have already been sorted such that duplicate elements are
	 * placed next to each other. Each group of DynamicRealmObject contains objects that all share the same uuid;
	 * a change of uuid starts a new group.
	 *
	 * @param sortedResults
	 * 		results in which duplicate elements are placed next to each other.
	 *
	 * @return a list of lists holding DynamicRealmObjects with a uuid differing from its nearest neighbouring
	 * list.
	 * */
	private List<List<DynamicRealmObject>> groupByUuid(RealmResults<DynamicRealmObject> sortedResults){
		List<List<DynamicRealmObject>> groupedByUuid = new ArrayList<>();
		// The first element seeds the first group, so the input must hold at least one element.
		DynamicRealmObject previous = sortedResults.first();

		List<DynamicRealmObject> innerList = new ArrayList<>();
		innerList.add(previous);

		groupedByUuid.add(innerList);

		if(sortedResults.size() > 1) {
			for(int i = 1; i < sortedResults.size(); ++i) {
				DynamicRealmObject current = sortedResults.get(i);
				// Only neighbours are compared, so order matters: uuids A,A,B,A give three groups
				// [A,A],[B],[A], and the two A groups are handled separately.
				if(current.get("uuid").equals(previous.get("uuid"))) {
					innerList.add(current);
				} else {
					innerList = new ArrayList<>();
					innerList.add(current);
					groupedByUuid.add(innerList);
				}
				previous = current;
			}
		}

		return groupedByUuid;
	}

	/**
	 * Orders by timestamp, ascending. Explicit comparisons avoid the overflow that subtracting two
	 * longs and casting to int could cause.
	 */
	private Comparator timestampComparator = new Comparator<DynamicRealmObject>() {
		@Override
		public int compare(DynamicRealmObject object1, DynamicRealmObject object2) {
			long t1 = object1.get("timestamp");
			long t2 = object2.get("timestamp");

			if(t1 > t2) {
				return 1;
			}
			if(t1 < t2) {
				return -1;
			}
			return 0;
		}
	};

	/**
	 * Removes duplicate entries sharing a uuid, leaving only the one with the highest timestamp.
	 *
	 * @param results
	 * 		results sorted so that entries with the same uuid are next to each other.
	 * */
	public void removeDuplicates(RealmResults<DynamicRealmObject> results) {
		List<List<DynamicRealmObject>> groupedList = groupByUuid(results);
		for(List<DynamicRealmObject> duplicates : groupedList) {
			// Groups of one need no action.
			if(duplicates.size() > 1) {
				// After an ascending sort the highest timestamp is last. Collections.sort is
				// stable, so among tied highest timestamps the one met last in the input survives.
				Collections.sort(duplicates, timestampComparator);
				// Dropping the survivor from the list keeps it out of the deletion loop below.
				duplicates.remove(duplicates.size() - 1);
				for(DynamicRealmObject duplicate : duplicates) {
					duplicate.deleteFromRealm();
				}
			}
		}
	}
}
