/*
 * Runs one of eight callback bodies, chosen by the state tag, against four captured objects and
 * the value it is resumed with. The bodies do the following: read from a byte channel; push
 * ranges, gesture flags and ornament layout into a map; register with a session; clamp an animated
 * value; step a transition group for one frame; turn animation frames into scroll deltas (two
 * variants); and add suggestion items to a lazy list. Each branch casts first through fourth back
 * to the types its creator passed. Every throwable, checked ones included, escapes resume
 * unchecked.
 */
package net.jalvovia;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.MapBinder;
import app.binding.RegistrationCallback;
import app.check.Preconditions;
import app.compose.ComposableLambda;
import app.context.CallContext;
import app.core.IntervalEntry;
import app.core.StatusLine;
import app.coroutine.CoroutineHost;
import app.coroutine.CoroutineUtils;
import app.dispatch.SingleFunction;
import app.function.ActionCallback;
import app.function.BooleanCallback;
import app.gesture.FloatChecks;
import app.gesture.ScrollDispatcher;
import app.gesture.ScrollScope;
import app.gesture.ScrollSource;
import app.gravity.GravityUtils;
import app.inset.ScopeUpdater;
import app.io.DataBuffer;
import app.item.ItemFactory;
import app.layout.Alignment;
import app.lazy.ListScope;
import app.location.MapHelpers;
import app.map.DisplaySettings;
import app.map.GestureSettings;
import app.map.MapHandle;
import app.map.MapSettings;
import app.map.OrnamentSettings;
import app.math.MathUtils;
import app.overlay.OverlayController;
import app.profile.Registrar;
import app.profile.Registration;
import app.profile.RegistrationKey;
import app.profile.RegistrationOptions;
import app.profile.RegistrationOwner;
import app.provider.AnimatableValue;
import app.provider.AnimationState;
import app.provider.AnimationUtils;
import app.provider.ChannelDefaults;
import app.provider.ChildAnimation;
import app.provider.TransitionGroup;
import app.range.Range;
import app.ref.BooleanHolder;
import app.ref.FloatHolder;
import app.ref.IntHolder;
import app.ref.ObjectHolder;
import app.request.RequestData;
import app.result.Failure;
import app.result.Unit;
import app.runtime.DisposeHandle;
import app.runtime.FloatCondition;
import app.runtime.Parameter;
import app.runtime.SessionState;
import app.scope.Scope;
import app.snapshot.MutableState;
import app.snapshot.State;
import app.snapshot.ValueState;
import app.suggest.SuggestionItemContent;
import app.unit.Density;
import app.vector.ObjectVector;
import app.view.OverlayView;
import app.widget.CompassView;

import db.TimeoutErrors;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.r0_2;
import org.maplibre.android.maps.v_2;

/**
 * The state field picks the behaviour, and the meaning and type of first through fourth depend on
 * that tag. Callers must pass them in exactly the order the matching case casts them, or resume
 * fails with a ClassCastException.
 */
public final class ContinuationLambda implements BooleanCallback {
   /**
    * Values 0 through 6 select a case in resume, and any other value falls to the list-item
    * branch.
    */
   public final int state;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ContinuationLambda(Object first, Object second, Object third, Object fourth, int state) {
      this.state = state;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Builds the map-configuration callback with state fixed to 1, storing the binder, both ranges
    * and the settings for case 1; the coroutine host is not stored.
    */
   public ContinuationLambda(MapBinder binder, Range firstRange, Range secondRange, MapSettings settings, CoroutineHost host) {
      this.state = 1;
      this.first = binder;
      this.second = firstRange;
      this.third = secondRange;
      this.fourth = settings;
   }

   @Override
   public final Object resume(Object value) {
      try {
         switch (this.state) {
            // Reads once from the channel into the ByteBuffer passed as value and stores the count
            // in the shared IntHolder; per the ReadableByteChannel contract that count is -1 at
            // end of stream.
            case 0: {
               IntHolder bytesRead = (IntHolder) this.first;
               ReadableByteChannel channel = (DataBuffer) this.second;
               RequestData requestData = (RequestData) this.third;
               CallContext callContext = (CallContext) this.fourth;
               ByteBuffer buffer = (ByteBuffer) value;
               int read;
               try {
                  read = channel.read(buffer);
               } catch (Throwable e) {
                  Throwable error = e;
                  Object cancellation;
                  try {
                     // Looks up the call job's cancellation exception; if the lookup itself
                     // throws, the error is wrapped, and a Failure result is treated as no
                     // cancellation.
                     cancellation = CoroutineUtils.job(callContext).getCancellationException();
                  } catch (Throwable jobError) {
                     cancellation = MapHelpers.wrapException(jobError);
                  }
                  CancellationException cause = (CancellationException) (cancellation instanceof Failure ? null : cancellation);
                  // A cancelled call reports its cancellation cause instead of the read error
                  if (cause != null) {
                     error = cause;
                  }
                  // A socket timeout is rebuilt together with the request data by
                  // TimeoutErrors.socketTimeout, and any other error is rethrown as is.
                  throw error instanceof SocketTimeoutException ? TimeoutErrors.socketTimeout(requestData, (IOException) error) : error;
               }
               bytesRead.value = read;
               return Unit.INSTANCE;
            }
            // Binds the handle first, then passes the start and end of both ranges, the display
            // option, the gesture flags and the ornament placement to the map.
            case 1: {
               MapBinder binder = (MapBinder) this.first;
               Range firstRange = (Range) this.second;
               Range secondRange = (Range) this.third;
               MapSettings settings = (MapSettings) this.fourth;
               MapHandle handle = (MapHandle) value;
               binder.bind(handle);
               // Bounds are read as Number and narrowed to float before widening to double, so a
               // start of 2.123456789 arrives as about 2.1234567.
               double firstStart = ((Number) firstRange.getStart()).floatValue();
               v_2 map = handle.map;
               map.d.l(firstStart);
               double firstEnd = ((Number) firstRange.getEnd()).floatValue();
               map.d.j(firstEnd);
               double secondStart = ((Number) secondRange.getStart()).floatValue();
               map.d.k(secondStart);
               double secondEnd = ((Number) secondRange.getEnd()).floatValue();
               map.d.i(secondEnd);
               DisplaySettings display = settings.display;
               MapView mapView = handle.view;
               Context context = mapView.getContext();
               Display screen = context.getDisplay();
               // Caps the frame rate at the display refresh rate rounded to an int, so 59.94 Hz
               // gives 60; with no display the cap is 0.
               mapView.setMaximumFps(MathUtils.roundToInt(screen != null ? screen.getRefreshRate() : 0.0F));
               map.g(display.displayOption);
               GestureSettings gestures = settings.gestures;
               r0_2 uiSettings = map.b;
               // Each gesture flag is written straight into a field of the map's UI settings
               // object.
               uiSettings.j = gestures.rotateGestures;
               uiSettings.m = gestures.tiltGestures;
               uiSettings.k = gestures.zoomGestures;
               uiSettings.l = gestures.scrollGestures;
               uiSettings.p = gestures.quickZoomGestures;
               uiSettings.o = gestures.doubleTapGestures;
               OrnamentSettings ornaments = settings.ornaments;
               ScopeUpdater padding = ornaments.padding;
               map.b.f(ornaments.logoEnabled);
               r0_2 widgets = map.b;
               // Each ornament alignment is turned into a gravity against the handle's layout
               // direction before it is applied.
               int logoGravity = GravityUtils.toGravity(ornaments.logoAlignment, handle.layoutDirection);
               View logo = widgets.g;
               // The logo view may be null, so its gravity is changed only when it exists; the
               // attribution and compass blocks below follow the same pattern.
               if (logo != null) {
                  FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
                  layoutParams.gravity = logoGravity;
                  logo.setLayoutParams(layoutParams);
               }
               widgets.d(ornaments.attributionEnabled);
               int attributionGravity = GravityUtils.toGravity(ornaments.attributionAlignment, handle.layoutDirection);
               View attribution = widgets.e;
               if (attribution != null) {
                  FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) attribution.getLayoutParams();
                  layoutParams.gravity = attributionGravity;
                  attribution.setLayoutParams(layoutParams);
               }
               widgets.e(ornaments.compassEnabled);
               int compassGravity = GravityUtils.toGravity(ornaments.compassAlignment, handle.layoutDirection);
               View compass = widgets.c;
               if (compass != null) {
                  FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) compass.getLayoutParams();
                  layoutParams.gravity = compassGravity;
                  compass.setLayoutParams(layoutParams);
               }
               // The overlay's enabled flag and its visibility (VISIBLE or GONE) follow
               // scaleBarEnabled. update() runs only after both the alignment and the padding are
               // assigned, so it sees both.
               OverlayController overlay = handle.overlay;
               boolean overlayEnabled = ornaments.scaleBarEnabled;
               View overlayView = (OverlayView) overlay.view;
               overlayView.setEnabled(overlayEnabled);
               overlayView.setVisibility(overlayEnabled ? 0 : 8);
               Alignment overlayAlignment = ornaments.scaleBarAlignment;
               overlay.alignment = overlayAlignment;
               overlay.padding = padding;
               overlay.update();
               Density density = handle.density;
               // Widget margins: the content padding, never below zero, plus 8
               float left = padding.left(handle.layoutDirection);
               float minPadding = 0;
               float extraPadding = 8;
               // For example, a left padding of -4 is clamped to 0 and becomes 8 before conversion
               // to pixels, while 12 becomes 20.
               int leftPx = density.roundToPx((left < minPadding ? minPadding : left) + extraPadding);
               float top = padding.top();
               int topPx = density.roundToPx((top < minPadding ? minPadding : top) + extraPadding);
               float right = padding.right(handle.layoutDirection);
               int rightPx = density.roundToPx((right < minPadding ? minPadding : right) + extraPadding);
               float bottom = padding.bottom();
               // The test is written the other way round here but clamps the bottom exactly like
               // the other three sides.
               int bottomPx = density.roundToPx((!(bottom < minPadding) ? bottom : minPadding) + extraPadding);
               ImageView attributionImage = widgets.e;
               if (attributionImage != null) {
                  // The same four pixel margins go to the attribution, logo and compass, and each
                  // widget is skipped when its view is null.
                  r0_2.g(leftPx, topPx, rightPx, bottomPx, attributionImage, widgets.f);
               }
               ImageView logoImage = widgets.g;
               if (logoImage != null) {
                  r0_2.g(leftPx, topPx, rightPx, bottomPx, logoImage, widgets.h);
               }
               CompassView compassView = widgets.c;
               if (compassView != null) {
                  r0_2.g(leftPx, topPx, rightPx, bottomPx, compassView, widgets.d);
               }
               return Unit.INSTANCE;
            }
            // Registers only while the session is active, yet always returns a fresh
            // DisposeHandle.
            case 2: {
               SessionState session = (SessionState) this.first;
               RegistrationOwner owner = (RegistrationOwner) this.second;
               RegistrationKey key = (RegistrationKey) this.third;
               RegistrationOptions options = (RegistrationOptions) this.fourth;
               if (session.isActive()) {
                  Scope scope = session.scope;
                  Parameter callbackParameter = session.callbackParameter;
                  Parameter registerParameter = session.registerParameter;
                  ObjectHolder registrationHolder = new ObjectHolder();
                  // The callback receives registrationHolder empty; the holder is filled only
                  // after register returns, so the callback sees the registration only from then
                  // on.
                  RegistrationCallback callback = new RegistrationCallback(scope, callbackParameter, registrationHolder, 4);
                  Registrar registrar = owner.registrar;
                  registrar.register(key, options, callback, registerParameter);
                  Registration registration = new Registration(owner, registrar);
                  // The new registration is stored in three places: the owner's current slot, the
                  // holder shared with the callback, and the session.
                  owner.current.set(registration);
                  registrationHolder.value = registration;
                  session.registration = registration;
               }
               return new DisposeHandle();
            }
            // Syncs the animatable's state from the running scope, then passes the current value
            // through AnimatableValue.clamp. If that changes the value, the clamped value is
            // written to both states, the animation is stopped and cancelled, and clampedHolder is
            // set.
            case 3: {
               AnimatableValue animatable = (AnimatableValue) this.first;
               AnimationState animationState = (AnimationState) this.second;
               BooleanCallback block = (BooleanCallback) this.third;
               BooleanHolder clampedHolder = (BooleanHolder) this.fourth;
               ChannelDefaults scope = (ChannelDefaults) value;
               AnimationUtils.updateState(scope, animatable.state);
               ValueState current = scope.valueState;
               Object clamped = AnimatableValue.clamp(animatable, current.getValue());
               if (!Objects.equals(clamped, current.getValue())) {
                  animatable.state.valueState.setValue(clamped);
                  animationState.valueState.setValue(clamped);
                  // The optional block sees the clamped value before the animation is marked
                  // stopped and cancelled.
                  if (block != null) {
                     block.resume(animatable);
                  }
                  scope.runningState.setValue(Boolean.FALSE);
                  scope.onCancel.invoke();
                  // Records for the caller that the clamp path was taken.
                  clampedHolder.value = true;
               } else if (block != null) {
                  block.resume(animatable);
               }
               return Unit.INSTANCE;
            }
            // Per-frame step for a transition group, with value as the frame time. A play-time
            // override in playTimeState replaces that time when present.
            case 4: {
               State playTimeState = (MutableState) this.first;
               TransitionGroup group = (TransitionGroup) this.second;
               FloatHolder scaleHolder = (FloatHolder) this.third;
               CoroutineHost host = (CoroutineHost) this.fourth;
               long frameTime = (Long) value;
               State playTime = (State) playTimeState.getValue();
               long now = playTime != null ? ((Number) playTime.getValue()).longValue() : frameTime;
               long startTime = group.startTimeNanos;
               ObjectVector animations = group.animations;
               int i = 0;
               // Restart timing when first run or when the duration scale changed
               if (startTime == Long.MIN_VALUE || scaleHolder.value != AnimationUtils.durationScale(host.getContext())) {
                  // Long.MIN_VALUE marks a group that has not started. The restart marks every
                  // child so that each one re-bases its offset on the next step.
                  group.startTimeNanos = frameTime;
                  Object[] content = animations.content;
                  int size = animations.size;
                  for (int index = 0; index < size; index++) {
                     ((ChildAnimation) content[index]).resetPending = true;
                  }
                  scaleHolder.value = AnimationUtils.durationScale(host.getContext());
               }
               float scale = scaleHolder.value;
               // With a zero scale the division below is skipped and every child jumps to its
               // target. resetPending stays set, so a later non-zero scale restarts the children
               // from zero.
               if (scale == 0.0F) {
                  Object[] content = animations.content;
                  int size = animations.size;
                  for (; i < size; i++) {
                     ChildAnimation child = (ChildAnimation) content[i];
                     Object target = child.animation.targetValue;
                     child.valueState.setValue(target);
                     child.resetPending = true;
                  }
               } else {
                  // Elapsed group time is divided by the scale; for example, 1,000,000,000 ns
                  // since start at scale 2.0 gives 500,000,000 ns of play time.
                  long playTimeNanos = (long) ((now - group.startTimeNanos) / scale);
                  Object[] content = animations.content;
                  int size = animations.size;
                  boolean allFinished = true;
                  for (int index = 0; index < size; index++) {
                     ChildAnimation child = (ChildAnimation) content[index];
                     if (!child.finished) {
                        child.parent.activeState.setValue(Boolean.FALSE);
                        // A child marked for reset takes the current play time as its zero point,
                        // so its own elapsed time starts at 0.
                        if (child.resetPending) {
                           child.resetPending = false;
                           child.offsetNanos = playTimeNanos;
                        }
                        long elapsed = playTimeNanos - child.offsetNanos;
                        Object currentValue = child.animation.valueAt(elapsed);
                        child.valueState.setValue(currentValue);
                        child.finished = child.animation.isFinishedAt(elapsed);
                     }
                     if (!child.finished) {
                        allFinished = false;
                     }
                  }
                  // The group keeps running while any child is unfinished; with no children it
                  // reports not running.
                  group.runningState.setValue(!allFinished);
               }
               return Unit.INSTANCE;
            }
            // Applies each frame's change in the animated value to the scroll scope. previous
            // holds the last applied position, and velocity holds the animation's velocity
            // converted to a float.
            case 5: {
               FloatHolder previous = (FloatHolder) this.first;
               ScrollScope scrollScope = (ScrollScope) this.second;
               FloatHolder velocity = (FloatHolder) this.third;
               ChannelDefaults scope = (ChannelDefaults) value;
               float delta = ((Number) scope.valueState.getValue()).floatValue() - previous.value;
               float consumed = scrollScope.scrollBy(delta);
               previous.value = ((Number) scope.valueState.getValue()).floatValue();
               velocity.value = ((Number) scope.animation.converter.resume(scope.velocityVector)).floatValue();
               // Stop when the scroll no longer consumes the whole delta
               if (Math.abs(delta - consumed) > 0.5F) {
                  // For example, a delta of 10 with 9.2 consumed leaves 0.8, which is above 0.5,
                  // so the animation is stopped and cancelled.
                  scope.runningState.setValue(Boolean.FALSE);
                  scope.onCancel.invoke();
               }
               return Unit.INSTANCE;
            }
            // Like case 5, but deltas go through the dispatcher with the given source. A delta
            // that is not near zero must be consumed up to the near-zero check, or the animation
            // stops; afterwards the condition on the new position can also stop it.
            case 6: {
               FloatHolder previous = (FloatHolder) this.first;
               ScrollDispatcher dispatcher = (ScrollDispatcher) this.second;
               ScrollSource source = (ScrollSource) this.third;
               FloatCondition condition = (FloatCondition) this.fourth;
               ChannelDefaults scope = (ChannelDefaults) value;
               ValueState valueState = scope.valueState;
               ActionCallback onCancel = scope.onCancel;
               ValueState runningState = scope.runningState;
               float delta = ((Number) valueState.getValue()).floatValue() - previous.value;
               if (!FloatChecks.isNearZero(delta)) {
                  if (!FloatChecks.isNearZero(delta - dispatcher.dispatchScroll(source, delta))) {
                     runningState.setValue(Boolean.FALSE);
                     onCancel.invoke();
                     return Unit.INSTANCE;
                  }
                  // previous advances by the dispatched delta; this equals the consumed amount,
                  // because any mismatch has already returned above.
                  previous.value += delta;
               }
               if ((Boolean) condition.check(previous.value)) {
                  runningState.setValue(Boolean.FALSE);
                  onCancel.invoke();
               }
               return Unit.INSTANCE;
            }
            // Adds one interval covering all items to the lazy list. Keys come from a
            // SingleFunction over the items, and each item's content wraps SuggestionItemContent
            // with the selected index and both callbacks.
            default: {
               List items = (List) this.first;
               Integer selectedIndex = (Integer) this.second;
               BooleanCallback onSelect = (BooleanCallback) this.third;
               ActionCallback onAction = (ActionCallback) this.fourth;
               ListScope listScope = (ListScope) value;
               int size = items.size();
               SingleFunction keyFactory = new SingleFunction(6, items);
               SuggestionItemContent content = new SuggestionItemContent(items, selectedIndex, onSelect, onAction);
               ComposableLambda itemContent = new ComposableLambda(802480018, content, true);
               StatusLine intervals = listScope.intervals;
               ItemFactory factory = new ItemFactory(13, keyFactory, itemContent);
               if (size < 0) {
                  Preconditions.throwIllegalArgument("size should be >=0");
               }
               // An empty list adds no interval and leaves totalSize unchanged.
               if (size != 0) {
                  // The interval starts at the current total, so with 5 existing items and 3 new
                  // ones the entry starts at 5 and the total becomes 8.
                  IntervalEntry entry = new IntervalEntry(intervals.totalSize, size, factory);
                  intervals.totalSize += size;
                  ((ObjectVector) intervals.intervals).add(entry);
               }
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, checked or not, leaves resume unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
