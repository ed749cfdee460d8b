package unnamed;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl: resume runs transform (invokeSuspend) and hands the result on. */
public abstract class ContinuationImpl implements Slot {
    public final Slot completion;
    public final CoroutineContextHolder context;

    protected ContinuationImpl(Slot completion, CoroutineContextHolder context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object transform(Object outcome);

    @Override
    public final void resume(Object outcome) {
        Object next;
        try {
            next = transform(outcome);
        } catch (Throwable t) {
            next = new Failure(t);
        }
        // Hands on every result, unlike Kotlin, which stops without resuming completion when
        // invokeSuspend returns COROUTINE_SUSPENDED.
        if (completion != null) {
            completion.resume(next);
        }
    }
}
