/*
 * Single-method callback that takes one value of type T and returns nothing, usable as a lambda
 * target.
 */
package com.zalrotix.softpos;

public interface Handler<T> {
    void accept(T t);
}
