/*
 * Adds no members; it only marks battery views as Identifiable.
 */
package app.battery.receiver;

import app.core.task.Identifiable;

public interface BatteryView extends Identifiable {

}
