package com.syrino.ime.ime_flutter.ext

/**
 * Private to this file; ordinals run from V = 0 to E = 4.
 */
private enum class LEVEL {
    V, D, I, W, E
}
