/*
 * Bridges Play services task callbacks to continuations and channels, with kind choosing how
 * success and failure are delivered. Kinds 0 and 1 behave identically: success resumes the
 * PendingContinuation with the value, and failure resumes it with a failure Result wrapping the
 * exception. Any other kind, set to 2 by the one-argument constructor, closes a ScopedChannel on
 * failure and calls onCanceled on success.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import continuation.PendingContinuation;

import producer.ScopedChannel;
import producer.SendScope;

public final class ResumeListener implements OnSuccessListener, OnFailureListener {

	public final Object target;
	public final int kind;

	public ResumeListener(OnTokenCanceledListener target) {
		this.target = target;
		// Kind 2 sends both callbacks to their default branch, so the target must be castable to
		// whatever type that branch expects.
		kind = 2;
	}

	public ResumeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public void onFailure(Exception exception) {
		int mode = this.kind;
		Object receiver = this.target;
		Object result;
		Object continuation;
		switch (mode) {
			case 0:
				continuation = (PendingContinuation) receiver;
				Intrinsics.checkNotNullParameter(exception, "exception");
				result = Result.constructor_impl(ResultKt.createFailure(exception));
				((PendingContinuation) continuation).resumeWith(result);
				return;
			case 1:
				continuation = (PendingContinuation) receiver;
				Intrinsics.checkNotNullParameter(exception, "exception");
				result = Result.constructor_impl(ResultKt.createFailure(exception));
				((PendingContinuation) continuation).resumeWith(result);
				return;
			default:
				SendScope channel = (SendScope) receiver;
				Intrinsics.checkNotNullParameter(exception, "exception");
				((ScopedChannel) channel).closeWith(exception);
		}
	}

	public void onSuccess(Object value) {
		int mode = this.kind;
		Object receiver = this.target;
		Object continuation;
		Object result;
		switch (mode) {
			case 0:
				continuation = (PendingContinuation) receiver;
				result = Result.constructor_impl(value);
				((PendingContinuation) continuation).resumeWith(result);
				return;
			case 1:
				continuation = (PendingContinuation) receiver;
				result = Result.constructor_impl(value);
				((PendingContinuation) continuation).resumeWith(result);
				return;
			default:
				// The success value is only cast to Void and otherwise ignored; this branch
				// reports cancellation whatever the task produced.
				Void unused = (Void) value;
				continuation = (OnTokenCanceledListener) receiver;
				((OnTokenCanceledListener) continuation).onCanceled();
		}
	}
}
