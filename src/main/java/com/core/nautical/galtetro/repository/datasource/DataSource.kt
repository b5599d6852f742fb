package com.core.nautical.galtetro.repository.datasource

import io.reactivex.Completable as a_2
import io.reactivex.Flowable as g_2

/**
 * Interface for all data-sources that interact with our home harbor repository
 */
interface DataSource<T> {
    /**
     * Fetches the home harbor data
     *
     * @return a stream of Home Harbor data that is fetched from the data-source
     */
    fun fetch(): g_2<T>
    /**
     * Stores the home harbor data in the data-source.
     *
     * @param data the home harbor data that needs to be stored
     */
    fun store(data: T): a_2
}
