/*
 * Hosts the activity's Compose content and the three view-model actions its screens trigger. The
 * instance built from the activity draws, while instances built from the view model act, switching
 * on kind. On the first composition, the drawing path looks up the view model, mirrors its state
 * flow into a snapshot state and remembers both. Later compositions read the remembered pair and
 * hand the current state and fresh callbacks to themedContainer.
 */
package unnamed;

import com.briviza.tv.MainActivity;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Kind 14: the activity's Compose content. It takes the activity's TvPairingViewModel, follows its
 * screen state and draws it with PairingScreensKt.themedContainer. Kinds 15, 16 and 17 are the
 * screens' retry, open-settings and close-settings callbacks on that view model.
 */
public final class ScreenLambda implements Function2, Callback {
    public final int kind;
    /**
     * Holds the activity for kind 14 and the view model for the other kinds. Each invoke method
     * casts it to the type it needs, so the no-argument invoke serves instances built by the
     * second constructor.
     */
    public final Object owner;

    public ScreenLambda(int kind, MainActivity activity) {
        this.kind = kind;
        this.owner = activity;
    }

    public ScreenLambda(int kind, TvPairingViewModel viewModel) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        TvPairingViewModel viewModel = (TvPairingViewModel) this.owner;
        // Kind 17, and any kind other than 15 or 16, goes to restorePendingState.
        switch (this.kind) {
            case 15:
                viewModel.retry();
                break;
            case 16:
                viewModel.openSettings();
                break;
            default:
                viewModel.restorePendingState();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MainActivity activity = (MainActivity) this.owner;
        Object remembered = composer.rememberedValue();
        // Slots.empty means nothing is remembered at this position yet, so the setup below runs
        // once and its result is reused on later recompositions.
        if (remembered == Slots.empty) {
            // The default key shares the instance with MainActivity.initViewModel's lookup.
            ModelProvider provider = new ModelProvider(activity.modelStore(), (ModelFactory) activity.factoryHolder.getValue(),
                    ModelExtrasFactory.from(activity));
            ClassReference classReference = ClassReferences.of(TvPairingViewModel.class);
            TvPairingViewModel viewModel = (TvPairingViewModel) provider.get(classReference,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(classReference.qualifiedName()));
            StateFlow flow = viewModel.stateFlow.getFlow();
            // Seeded with the flow's current value, so the first frame already shows a state
            // before the collector delivers anything.
            SnapshotState screenState = StateFactory.mutableStateOf(flow.getValue());
            // Every new state goes into the remembered snapshot state, which recomposes this content.
            FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
                screenState.setValue(value);
                return Unit.INSTANCE;
            }), ViewModelScopes.scopeOf(viewModel));
            // Stored as an array holding the view model at index 0 and the state at index 1, read
            // back below. The collector was launched in the view model's scope, not in a scope
            // tied to this composition.
            remembered = new Object[]{viewModel, screenState};
            composer.updateRememberedValue(remembered);
        }
        TvPairingViewModel viewModel = (TvPairingViewModel) ((Object[]) remembered)[0];
        TvScreenState state = (TvScreenState) ((SnapshotState) ((Object[]) remembered)[1]).getValue();
        // The callbacks are rebuilt on every run. Kinds 15 and 16 call retry and openSettings, the
        // two references name the String-taking methods submitPin and saveServerUrl, and kind 17
        // comes after them.
        PairingScreensKt.themedContainer(state, new ScreenLambda(15, viewModel), new ScreenLambda(16, viewModel),
                new ActionContinuation(1, viewModel, TvPairingViewModel.class, "submitPin", "submitPin(Ljava/lang/String;)V", 0,
                        0, 2),
                new ActionContinuation(1, viewModel, TvPairingViewModel.class, "saveServerUrl",
                        "saveServerUrl(Ljava/lang/String;)V", 0, 0, 3),
                new ScreenLambda(17, viewModel), EmptyModifier.instance, composer, 0);
        return Unit.INSTANCE;
    }
}
