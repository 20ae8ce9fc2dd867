/*
 * Empty final class with no fields, constructors or methods.
 */
package com.garberia.util;

public final class ConstantsHolder {
}
