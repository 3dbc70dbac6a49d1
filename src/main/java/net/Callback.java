package net;

/** One-shot response callback of a request. */
public interface Callback {
}
