/*
 * Implements App.AdListener with no members, adding no behavior of its own.
 */
package com.ixberel.blockcall;

public final class AppOpenEmptyCallback implements App.AdListener {
}
