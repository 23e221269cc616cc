/*
 * Holds no fields; serves as the element type of event lists.
 */
package com.evdarex.smartcampus.di.netwoke;

public final class Event {

}
