/*
 * Lets Volx read an adapter's items; each item's String.valueOf text gives its index letter.
 */
package com.ak41.mp3playerx.utils.volxfastscroll;

import java.util.List;

public interface IVolxAdapter<T> {

    List<T> getList();
}
