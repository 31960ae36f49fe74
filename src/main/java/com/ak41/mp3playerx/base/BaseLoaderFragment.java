package com.ak41.mp3playerx.base;

/**
 * Contract for a fragment to supply a sort order, selection arguments for an id and a filter
 * string.
 */
public interface BaseLoaderFragment {

    String sortOder();

    String[] argument(long id);

    String filter();
}
