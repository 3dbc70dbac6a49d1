package ce

/** The continuation of a store update; one with ae.d_2. */
interface h_2 : ae.d_2
