package app.magazine;

import androidx.lifecycle.g1_2;

import wv.i2_2;
import wv.x_2;

public final class MagazineStateViewModel extends g1_2 {
    /**
     * state exposes the same holder as mutableState; both start out null until a feed is set.
     */
    public final i2_2 mutableState = x_2.c(null);
    public final i2_2 state = mutableState;
}
