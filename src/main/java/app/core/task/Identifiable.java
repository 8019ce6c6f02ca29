/*
 * Empty marker interface with no members to implement.
 */
package app.core.task;

public interface Identifiable {
}
