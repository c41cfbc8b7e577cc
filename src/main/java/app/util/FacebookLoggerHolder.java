/*
 * Holds a single static l instance that PurchaseEventRunnable reads; it is null until some code
 * assigns it.
 */
package app.util;

import c.c.f0.l;

public class FacebookLoggerHolder
{
    public static l logger;
}
