/*
 * An empty Fragment subclass with no layout or behaviour of its own.
 */
package com.ak41.mp3playerx.ui.fragment.tab_search;

import androidx.fragment.app.Fragment;

public class FragmentSearchVideo2 extends Fragment {
}
