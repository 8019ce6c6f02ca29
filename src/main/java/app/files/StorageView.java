/*
 * View type delivered to storage callbacks; adds nothing to Identifiable.
 */
package app.files;

import app.core.task.Identifiable;

public interface StorageView extends Identifiable {
}
