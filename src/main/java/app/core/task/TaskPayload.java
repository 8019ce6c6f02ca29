/*
 * Empty class with no fields or methods.
 */
package app.core.task;

public class TaskPayload {
}
