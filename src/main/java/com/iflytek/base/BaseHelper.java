/*
 * Empty final class; BaseObject keeps a volatile field of this type.
 */
package com.iflytek.base;

public final class BaseHelper 
{
}
