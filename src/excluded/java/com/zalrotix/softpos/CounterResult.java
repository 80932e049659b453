/*
 * Holds four integer counters, set by the constructor in argument order and read back through the
 * native accessors once the class has loaded the native library.
 */
package com.zalrotix.softpos;

public class CounterResult extends BaseResult {
    private int first;
    private int second;
    private int third;
    private int fourth;

    static {
        System.loadLibrary("Softpos");
    }

    public CounterResult(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public native int aoleinc();
    public native int enolcai();
    public native int noaceli();
    public native int ocenlai();
}
