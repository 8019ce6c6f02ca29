/*
 * Runnable that applies one pending attribute through the dispatcher's handler: it calls prepare
 * first, then removes the attribute when its value is null or stores it otherwise.
 */
package app.event.parcel;

public final class DispatchTask implements Runnable {
    public final PendingAttribute payload;
    public final AttributeDispatcher dispatcher;

    public DispatchTask(AttributeDispatcher dispatcher, PendingAttribute payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // prepare runs before either branch, so both remove and store act on a prepared handler.
        AttributeDispatcher.getHandler(this.dispatcher).prepare();
        // A missing value removes the attribute, otherwise it is stored.
        if (this.payload.attribute.getValue() == null) {
            AttributeDispatcher.getHandler(this.dispatcher).remove(this.payload);
        } else {
            AttributeDispatcher.getHandler(this.dispatcher).store(this.payload);
        }
    }
}
