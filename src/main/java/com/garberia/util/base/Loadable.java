/*
 * Empty interface that declares no members, so implementing it adds no behavior.
 */
package com.garberia.util.base;

public interface Loadable {

}
