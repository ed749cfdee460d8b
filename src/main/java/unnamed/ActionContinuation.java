/*
 * A single function object that applies its argument to the stored instance through one of seven
 * handlers chosen by opIndex. Branch 0 clears or flushes a clipboard editor's tracked items, and 1
 * forwards an error to a reporter. Branch 2 checks an admin PIN against a stored SHA-256 hash with
 * a lockout, 3 validates and saves a server address, 4 starts a reminder sync and 5 registers a
 * session listener. Any other index turns a key event into typed text or a bound command. Each
 * branch casts both the argument and the instance to the types it expects, so opIndex and instance
 * must be chosen together. Every branch returns Unit except the key branch, which returns whether
 * the event was handled.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

import kotlin.Unit;

public final class ActionContinuation extends FunctionReference implements Function1 {

	/**
	 * Fixed at construction; invoke switches on it, so any value above 5 lands in the key-event
	 * branch.
	 */
	public final int opIndex;

	public ActionContinuation(int flags, Object instance, Class env, String name,
	                          String argsDescriptor, int argsSize, int restArgs, int opIndex) {
		super(flags, instance, env, name, argsDescriptor, argsSize, restArgs);
		this.opIndex = opIndex;
	}

	@Override
	public final Object invoke(Object option) {
		try {
			switch (this.opIndex) {
				// True only clears the items. False first launches an event task for each tracked
				// item and for the current item when an event sink exists, then empties the slot
				// table and drops the current item.
				case 0: {
					boolean enabled = (Boolean) option;
					ClipboardEditorWindow clipboardEditorWindow = (ClipboardEditorWindow) this.instance;
					HashSlots hashSlots = clipboardEditorWindow.slots;
					if (enabled) {
						clipboardEditorWindow.clearItems();
					} else {
						if (clipboardEditorWindow.eventSink != null) {
							Object[] elements = hashSlots.elements;
							long[] metadata = hashSlots.metadata;
							// Metadata holds one control word per group of eight slots, and groups
							// 0 through length minus 2 are scanned. A negative lastGroup means
							// there is nothing to scan.
							int lastGroup = metadata.length - 2;
							if (lastGroup >= 0) {
								int group = 0;
								while (true) {
									long control = metadata[group];
									// skip groups in which no slot is filled
									if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
										// Yields 8 for every group before lastGroup and 7 for
										// lastGroup itself. With group 0 and lastGroup 2, ~(-2) is
										// 1 and shifts to 0, giving 8; with group equal to
										// lastGroup, ~0 is -1 and shifts to 1, giving 7.
										int count = 8 - (~(group - lastGroup) >>> 31);
										for (int index = 0; index < count; index++) {
											// a control byte below 0x80 marks a filled slot
											if ((0xffL & control) < 128L) {
												TrackedItem item = (TrackedItem) elements[(group << 3) + index];
												CoroutineLauncher.launch(clipboardEditorWindow.getCoroutineScope(), null,
														new ItemEventTask(clipboardEditorWindow, item, null, 0), 3);
											}
											// Moves the next slot's control byte into the low
											// eight bits.
											control >>= 8;
										}
										// Fewer than eight slots means the final group was just
										// scanned.
										if (count != 8) {
											break;
										}
									}
									if (group == lastGroup) {
										break;
									}
									group++;
								}
							}
							TrackedItem currentItem = clipboardEditorWindow.currentItem;
							if (currentItem != null) {
								CoroutineLauncher.launch(clipboardEditorWindow.getCoroutineScope(), null,
										new ItemEventTask(clipboardEditorWindow, currentItem, null, 1), 3);
							}
						}
						// Runs whether or not an event sink exists, so without a sink the items
						// are dropped and no events are sent.
						hashSlots.clear();
						clipboardEditorWindow.currentItem = null;
					}
					return Unit.INSTANCE;
				}
				case 1: {
					Throwable throwable = (Throwable) option;
					((ErrorReporter) this.instance).report(throwable);
					return Unit.INSTANCE;
				}
				// Acts only while the PIN lock state is shown. A correct PIN switches to server
				// settings; otherwise the lock state is updated with the remaining attempts, the
				// lock time or a not-configured message.
				case 2: {
					String pin = (String) option;
					TvPairingViewModel tvPairingViewModel = (TvPairingViewModel) this.instance;
					NoAttempt noAttempt = NoAttempt.INSTANCE;
					Object value = tvPairingViewModel.stateFlow.getValue();
					PinLockState pinLocked;
					if (value instanceof PinLockState) {
						pinLocked = (PinLockState) value;
					} else {
						pinLocked = null;
					}
					if (pinLocked != null) {
						PinGuard pinGuard = tvPairingViewModel.pinGuard;
						long elapsedRealtime = SystemClock.elapsedRealtime();
						PinAccepted pinAccepted = PinAccepted.INSTANCE;
						long remainingMillis = pinGuard.remainingLockMillis(elapsedRealtime);
						Number remaining = remainingMillis;
						// A non-positive remaining time means no lockout is running, so the PIN is
						// checked.
						if (remainingMillis <= 0L) {
							remaining = null;
						}
						Object result;
						if (remaining != null) {
							result = new PinLockedUntil(remaining.longValue());
						} else {
							byte[] pinHash = pinGuard.pinHash;
							if (pinHash == null) {
								result = noAttempt;
							} else {
								MessageDigest digest = MessageDigest.getInstance("SHA-256");
								byte[] bytes = pin.getBytes(StandardCharsets.UTF_8);
								// Compares the stored hash with the SHA-256 of the PIN's UTF-8
								// bytes; a match clears the failure count and any lock.
								if (MessageDigest.isEqual(pinHash, digest.digest(bytes))) {
									pinGuard.failedAttempts = 0;
									pinGuard.lockedUntilMs = 0L;
									result = pinAccepted;
								} else {
									int failedAttempts = pinGuard.failedAttempts + 1;
									pinGuard.failedAttempts = failedAttempts;
									// The third consecutive failure resets the counter and locks
									// for 30000 ms from now, so the reported lock starts at 30000
									// ms. Earlier failures report 3 minus the count, e.g. 2 after
									// the first failure.
									if (failedAttempts >= 3) {
										pinGuard.failedAttempts = 0;
										pinGuard.lockedUntilMs = 30000L + elapsedRealtime;
										result = new PinLockedUntil(pinGuard.remainingLockMillis(elapsedRealtime));
									} else {
										result = new PinRemaining(3 - failedAttempts);
									}
								}
							}
						}
						if (result.equals(pinAccepted)) {
							ObservableState stateFlow = tvPairingViewModel.stateFlow;
							TvRepository repository = tvPairingViewModel.repository;
							// The saved server URL wins; the configured default is used only when
							// nothing is stored.
							String savedUrl = ((SharedPreferences) ((TvRepository) repository.lock).storage)
									.getString(TvRepository.KEY_SERVER_BASE_URL, null);
							ServerSettingsState serverUrlState = new ServerSettingsState(
									savedUrl == null ? ((ServerConfig) repository.storage).defaults.serverBaseUrl : savedUrl, null,
									false);
							stateFlow.setValue(null, serverUrlState);
						} else if (result instanceof PinRemaining) {
							ObservableState stateFlow = tvPairingViewModel.stateFlow;
							PinRemaining pinRemaining = (PinRemaining) result;
							PinLockState updated = PinLockState.copyWith(pinLocked,
									StringConcatHelper.wrapNumber(pinRemaining.remaining, "PIN salah. Tersisa ", " percobaan."),
									pinRemaining.remaining, 0L, 24);
							stateFlow.setValue(null, updated);
						} else if (result instanceof PinLockedUntil) {
							ObservableState stateFlow = tvPairingViewModel.stateFlow;
							// The lock time is held in milliseconds and shown in whole seconds,
							// e.g. 30000 becomes 30.
							PinLockState updated = PinLockState.copyWith(pinLocked, null, 0, ((PinLockedUntil) result).untilMs / 1000, 24);
							stateFlow.setValue(null, updated);
						} else {
							if (!result.equals(noAttempt)) {
								// Any other result type is not expected here.
								ExhaustiveErrorHelper.unreachable();
								return null;
							}
							ObservableState stateFlow = tvPairingViewModel.stateFlow;
							PinLockState updated = PinLockState.copyWith(pinLocked, "PIN admin belum dikonfigurasi pada build ini.", 0, 0L, 30);
							stateFlow.setValue(null, updated);
						}
					}
					return Unit.INSTANCE;
				}
				// Acts only while the server settings state is shown.
				case 3: {
					String url = (String) option;
					TvPairingViewModel tvPairingViewModel = (TvPairingViewModel) this.instance;
					ObservableState stateFlow = tvPairingViewModel.stateFlow;
					Object value = stateFlow.getValue();
					ServerSettingsState serverUrlState;
					if (value instanceof ServerSettingsState) {
						serverUrlState = (ServerSettingsState) value;
					} else {
						serverUrlState = null;
					}
					if (serverUrlState != null) {
						String trimmed = StringUtils.trim(url).toString();
						if (!StringPrefixMatcher.startsWith(trimmed, 0, "https://", 0, 8, true)) {
							stateFlow.setValue(null, new ServerSettingsState(url, "Build produksi hanya menerima alamat server HTTPS.", false));
						} else {
							String currentUrl = serverUrlState.serverUrl;
							// Shows a busy state with the previous URL while the save runs.
							stateFlow.setValue(null, new ServerSettingsState(currentUrl, null, true));
							Object result;
							try {
								// A thrown exception is turned into a Failure, so success and
								// error share the path below.
								result = tvPairingViewModel.repository.setServerBaseUrl(url);
							} catch (Throwable throwable) {
								result = new Failure(throwable);
							}
							if (!(result instanceof Failure)) {
								// On success, the pending state and both timers are cleared before
								// polling restarts with the new address.
								tvPairingViewModel.pendingState = null;
								tvPairingViewModel.tokenTimer = null;
								tvPairingViewModel.sessionTimer = null;
								tvPairingViewModel.startPolling(true);
							}
							Throwable throwable = ResultUnwrapper.exceptionOf(result);
							if (throwable != null) {
								String message = throwable.getMessage();
								// Falls back to a fixed message when the exception has none, and
								// keeps the typed URL in the field.
								String error = message == null ? "Alamat server tidak valid." : message;
								stateFlow.setValue(null, new ServerSettingsState(url, error, false));
							}
						}
					}
					return Unit.INSTANCE;
				}
				case 4: {
					long marker = ((DurationValue) option).marker;
					ReminderViewModel reminderViewModel = (ReminderViewModel) this.instance;
					ReminderSchedule reminderSchedule = (ReminderSchedule) LocalValues.find(reminderViewModel, ReminderKey.INSTANCE);
					// If no schedule is found for this view model, nothing is launched.
					if (reminderSchedule != null) {
						Cancellable cancellable = new Cancellable(reminderViewModel, marker);
						CoroutineLauncher.launch(reminderViewModel.getCoroutineScope(), null,
								new ReminderSync(reminderViewModel, marker, reminderSchedule, cancellable, null), 3);
					}
					return Unit.INSTANCE;
				}
				case 5: {
					Function1 listener = (Function1) option;
					((SessionController) this.instance).events.add(listener);
					return Unit.INSTANCE;
				}
				// Returns whether the key event was consumed. Typed text counts only while
				// composing, and a key of class 2 counts only when a binding exists that is either
				// non-repeatable or met while composing.
				default: {
					boolean handled = true;
					KeyEvent event = ((KeyEventWrapper) option).event;
					KeyEventViewModel keyEventViewModel = (KeyEventViewModel) this.instance;
					ComposeState composeState = keyEventViewModel.composeState;
					boolean composing = keyEventViewModel.composing;
					TextInput textInput;
					// Only key-down events carrying a non-control character yield text.
					if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
						DeadKeyState deadKeys = keyEventViewModel.deadKeys;
						int unicodeChar = event.getUnicodeChar();
						Integer codePoint;
						// the top bit flags a dead key that combines with the next character
						if ((0x80000000 & unicodeChar) != 0) {
							// Keeps the accent without the flag bit and yields no text until the
							// next key.
							deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
							codePoint = null;
						} else {
							Integer pendingDeadChar = deadKeys.pendingDeadChar;
							if (pendingDeadChar != null) {
								deadKeys.pendingDeadChar = null;
								// getDeadChar returns 0 when the accent cannot combine with this
								// character, and then the plain character is used.
								int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
								Integer combined = deadChar;
								if (deadChar == 0) {
									combined = null;
								}
								codePoint = combined != null ? combined.intValue() : unicodeChar;
							} else {
								codePoint = unicodeChar;
							}
						}
						if (codePoint != null) {
							String text = new StringBuilder().appendCodePoint(codePoint).toString();
							textInput = new TextInput(text, 1);
						} else {
							textInput = null;
						}
					} else {
						textInput = null;
					}
					if (textInput != null) {
						if (composing) {
							keyEventViewModel.dispatch(ListFactory.wrap(textInput));
							composeState.pendingText = null;
						} else {
							handled = false;
						}
					} else if (KeyCodeHelper.classify(event) == 2) {
						KeyBinding keyBinding = keyEventViewModel.bindings.lookup(event);
						if (keyBinding != null && (!keyBinding.repeatable || composing)) {
							// The flag starts true and the command may clear it; its final value
							// becomes the return value.
							BooleanFlag flag = new BooleanFlag();
							flag.value = true;
							KeyCommandAction action = new KeyCommandAction(keyBinding, keyEventViewModel, flag, 10);
							ViewState viewState = keyEventViewModel.viewState;
							KeyEventContext context = new KeyEventContext(viewState, keyEventViewModel.focusState,
									keyEventViewModel.settings.snapshot(), composeState);
							action.invoke(context);
							// The view state is pushed only when the command changed the mode or
							// the text.
							if (!ViewStateComparator.same(context.appliedMode, viewState.mode)
									|| !Objects.equals(context.pendingText, viewState.text)) {
								keyEventViewModel.stateFlow.invoke(ViewState.copy(viewState, context.pendingText, context.appliedMode, 4));
							}
							LoadingIndicator loading = keyEventViewModel.loading;
							if (loading != null) {
								loading.visible = true;
							}
							handled = flag.value;
						} else {
							handled = false;
						}
					} else {
						handled = false;
					}
					return handled;
				}
			}
		} catch (Throwable throwable) {
			// Rethrows checked exceptions, such as the one MessageDigest.getInstance declares,
			// unchanged and unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The unchecked cast to T lets a checked exception leave without being declared; the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
