/*
 * Emits one of two composable UIs, picked by switchId when the composer calls e. Ids 0 and 1 pass
 * the stored arguments to SegmentedButtonsKt.renderToggle. Id 2, which the second constructor
 * sets, builds a row node that holds a horizontally aligned box and an animated block; the block's
 * enter and exit values come from applying colors and onDismiss to the stored bias. Fields are
 * typed loosely because each branch reads them as different types, so each field must hold what
 * its branch casts it to. Every path of e returns z_2.a.
 */
package app.composeui;

import i2.r0_2;

import p.e0_2;
import p.f0_2;

import uc.z_2;

import x.i2_2;
import x.t1_2;
import x.u1_2;

import x0.j1_2;
import x0.o2;
import x0.r2_2;

public final class ContentLambda implements jd.e_2
{

    /**
     * 0 and 1 run the same renderToggle branch; every other value, including the 2 set by the
     * second constructor, runs the default layout branch.
     */
    public final int switchId;
    public final Object content;
    public final l1.d_2 size;
    public final boolean enabled;
    public final jd.c_2 colors;
    public final Object alignment;
    public final jd.c_2 onDismiss;
    public final jd.f_2 onChange;
    public final jd.a_2 onCancel;
    public final Object layoutDirection;
    public final f1.g_2 textStyle;
    public final Object contentPadding;

	/**
	 * Builds a renderToggle instance: content, alignment, layoutDirection and contentPadding are
	 * later cast back to da.p_2, l1.p_2 and SegmentStyle, so switchId should be 0 or 1 for those
	 * casts to match.
	 */
	public ContentLambda(boolean enabled, jd.a_2 onCancel, da.p_2 content, l1.p_2 alignment, l1.d_2 size, jd.f_2 onChange, f1.g_2 textStyle, SegmentStyle layoutDirection, SegmentStyle contentPadding, jd.c_2 colors, jd.c_2 onDismiss, int mask, int switchId)
	{
		this.switchId = switchId;
		this.enabled = enabled;
		this.onCancel = onCancel;
		this.content = content;
		this.alignment = alignment;
		this.size = size;
		this.onChange = onChange;
		this.textStyle = textStyle;
		this.layoutDirection = layoutDirection;
		this.contentPadding = contentPadding;
		this.colors = colors;
		this.onDismiss = onDismiss;
	}

    /**
     * Builds the layout instance: the arrangement, bias, direction and o2 state stored here are
     * cast back to x.e_2, l1.h, h3.m_2 and o2 in the default case.
     */
    public ContentLambda(x.e_2 arrangement, l1.d_2 size, boolean enabled, jd.c_2 colors, l1.h bias, jd.c_2 onDismiss, jd.f_2 onChange, jd.a_2 onCancel, h3.m_2 direction, f1.g_2 textStyle, o2 state)
    {
        switchId = 2;
        content = arrangement;
        this.size = size;
        this.enabled = enabled;
        this.colors = colors;
        alignment = bias;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onCancel = onCancel;
        layoutDirection = direction;
        this.textStyle = textStyle;
        contentPadding = state;
    }

    @Override
	public final Object e(Object obj, Object obj1)
	{
		switch (switchId) {
		case 0:
		{
			da.p_2 source = (da.p_2) content;
			l1.p_2 modifier = (l1.p_2) alignment;
			SegmentStyle first = (SegmentStyle) layoutDirection;
			SegmentStyle second = (SegmentStyle) contentPadding;
			x0.p_2 composer = (x0.p_2) obj;
			// These branches ignore obj1 and pass a changed value that x0.q_2.D derives from a
			// fixed constant.
			int changed = x0.q_2.D(1573425);
			SegmentedButtonsKt.renderToggle(enabled, onCancel, source, modifier, size, onChange, textStyle, first, second, colors, onDismiss, composer, changed);
			break;
		}
		case 1:
		{
			da.p_2 source = (da.p_2) content;
			l1.p_2 modifier = (l1.p_2) alignment;
			SegmentStyle first = (SegmentStyle) layoutDirection;
			SegmentStyle second = (SegmentStyle) contentPadding;
			x0.p_2 composer = (x0.p_2) obj;
			int changed = x0.q_2.D(1573425);
			SegmentedButtonsKt.renderToggle(enabled, onCancel, source, modifier, size, onChange, textStyle, first, second, colors, onDismiss, composer, changed);
			break;
		}
		default:
		{
			x.e_2 arrangement = (x.e_2) content;
			l1.h bias = (l1.h) alignment;
			h3.m_2 direction = (h3.m_2) layoutDirection;
			o2 state = (o2) contentPadding;
			x0.p_2 composer = (x0.p_2) obj;
			int changed = (Integer) obj1;
			// obj1 carries the changed bits; when composer.P rejects them, nothing is emitted and
			// composer.S() is called instead.
			if (composer.P(changed & 1, (changed & 3) != 2))
			{
				l1.g_2 vertical = l1.c_2.s;
				// Row measure policy from the stored arrangement and the alignment l1.c_2.s, which
				// is reused below for the animated block's modifier.
				u1_2 rowPolicy = t1_2.a(arrangement, vertical, composer, 48);
				int keyHash = Long.hashCode(composer.T);
				j1_2 locals = composer.m();
				l1.p_2 modifier = l1.a_2.c(l1.m_2.b, composer);
				k2.f_2 factory = k2.g_2.b;
				// Starts the row node: composer.l is called with factory when composer.S is set,
				// otherwise composer.l0; the policy, locals, key hash and modifier setters must
				// follow before any child is emitted.
				composer.b0();
				if (composer.S)
					composer.l(factory);
				else
					composer.l0();
				k2.e_2 setPolicy = k2.g_2.f;
				r2_2.c(rowPolicy, setPolicy, composer);
				k2.e_2 setLocals = k2.g_2.e;
				r2_2.c(locals, setLocals, composer);
				k2.e_2 setKeyHash = k2.g_2.g;
				// The key hash is written only when composer.S is set or composer.M() differs from
				// it; otherwise the stored value is left as it is.
				if (composer.S || !kd.k_2.b(composer.M(), keyHash))
				{
					qa.b_2.j(keyHash, composer, keyHash, setKeyHash);
				}
				k2.e_2 setModifier = k2.g_2.d;
				r2_2.c(modifier, setModifier, composer);

				// Box aligned horizontally by the size's horizontal bias
				l1.d_2 size = this.size;
				l1.g_2 horizontal = new l1.g_2(r0.g_2.r(size));
				i2_2 alignModifier = new i2_2(horizontal);
				// The box repeats the row's node sequence with its own policy, locals and key
				// hash, reusing the same factory and setter keys.
				r0_2 boxPolicy = x.n_2.d(l1.c_2.i, false);
				int keyHash1 = Long.hashCode(composer.T);
				j1_2 locals1 = composer.m();
				l1.p_2 modifier1 = l1.a_2.c(alignModifier, composer);
				composer.b0();
				if (composer.S)
					composer.l(factory);
				else
					composer.l0();
				r2_2.c(boxPolicy, setPolicy, composer);
				r2_2.c(locals1, setLocals, composer);
				if (composer.S || !kd.k_2.b(composer.M(), keyHash1))
				{
					qa.b_2.j(keyHash1, composer, keyHash1, setKeyHash);
				}
				r2_2.c(modifier1, setModifier, composer);
				// The box's only child is onChange, invoked with onCancel and a changed value of
				// 0.
				onChange.d(onCancel, composer, Integer.valueOf(0));
				// Closes the box so the animated block below becomes the row's second child
				// instead of a child of the box.
				composer.q(true);

				i2_2 verticalModifier = new i2_2(vertical);
				// colors and onDismiss act as functions of bias that yield the enter and exit
				// values for the animated block.
				e0_2 enter = (e0_2) colors.h(bias);
				f0_2 exit = (f0_2) onDismiss.h(bias);
				f1.g_2 innerContent = f1.m_2.c(-1759721420, new InnerContentLambda(direction, textStyle, state, 0), composer);
				// enabled is passed to p.k_2.d together with the vertical modifier, the enter and
				// exit values and the wrapped InnerContentLambda.
				p.k_2.d(enabled, verticalModifier, enter, exit, null, innerContent, composer, 1572870);
				// Closes the row opened at the start of this branch; each b0 call above is paired
				// with one q(true).
				composer.q(true);
			} else
			{
				composer.S();
			}
			return z_2.a;
		}
		}
		return z_2.a;
	}

}
