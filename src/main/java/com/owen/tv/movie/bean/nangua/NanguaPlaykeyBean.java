/*
 * Holds a playKey and a playRef as two plain strings, with no behaviour of its own.
 */
package com.owen.tv.movie.bean.nangua;

import unnamed.Bean;

public class NanguaPlaykeyBean implements Bean {
    public String playKey;
    public String playRef;
}
