// Stand-in for AndroidAutoSize's CancelAdapt (the library is not served): the marker interface a
// screen implements to opt out of size adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
