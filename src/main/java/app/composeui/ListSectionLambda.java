/*
 * Serves two uses chosen by kind. Kind 0 draws the stored list through
 * UiComposablesKt.renderAttributions. Any other kind treats the list as String delimiters and,
 * given a CharSequence and a start index, finds the first position at or after that index where
 * some delimiter matches. It returns a uc.j_2 of (position, delimiter length), or null when
 * nothing matches.
 */
package app.composeui;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import uc.z_2;

public final class ListSectionLambda implements jd.e_2 {
    /**
     * 0 selects the rendering branch; every other value selects the delimiter search.
     */
    public final int kind;
    public final List delimiters;

    public ListSectionLambda(List list, int kind){
        this.kind =kind;
        this.delimiters =list;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                x0.p_2 composer = (x0.p_2) obj;
                int changed = (Integer) obj2;
                // composer.P receives changed & 1 and whether (changed & 3) != 2; for changed = 2
                // that second value is false. When P returns false, composer.S runs instead of
                // rendering.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // The stored list is rendered with null state, height 0, null modifier and
                    // change value 0.
                    UiComposablesKt.renderAttributions(this.delimiters, null, 0.0F, null, composer, 0);
                } else {
                    composer.S();
                }
                return z_2.a;
            }
                default: {
                    CharSequence charSequence = (CharSequence) obj;
                    int startIndex = (Integer) obj2;
                    // The CharSequence is passed to kd.k_2.f with the label
                    // "$this$DelimitedRangesSequence" before any search.
                    kd.k_2.f("$this$DelimitedRangesSequence", charSequence);
                    List delimiters = this.delimiters;
                    int size = delimiters.size();
                    uc.j_2 range = null;
                    uc.j_2 match;
                    search: {
                        // A single delimiter is searched with one sd.i_2.R call from startIndex,
                        // and a negative result means no match. Lists of any other size, including
                        // an empty one, take the position-by-position scan.
                        if (size == 1) {
                            int singleSize = delimiters.size();
                            if (singleSize == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (singleSize != 1) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            String delimiter = (String) delimiters.get(0);
                            int index = sd.i_2.R(charSequence, delimiter, startIndex, false, 4);
                            if (index >= 0) {
                                Integer position = index;
                                match = new uc.j_2(position, delimiter);
                            } else {
                                match = null;
                            }
                        } else {
                            // Only the scan clamps the start: -5 becomes 0, while the
                            // single-delimiter path passes startIndex unchanged.
                            startIndex = startIndex < 0 ? 0 : startIndex;
                            pd.f_2 indices = new pd.h(startIndex, charSequence.length(), 1);
                            boolean isString = charSequence instanceof String;
                            // The scan moves startIndex by indices.k and stops after testing the
                            // position equal to indices.j. The test below skips the loop when
                            // startIndex is already past that end.
                            int step = indices.k;
                            int last = indices.j;
                            if (isString) {
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        Iterator iterator = delimiters.iterator();
                                        Object found;
                                        String candidate;
                                        String text;
                                        // Delimiters are tried in list order and the first match
                                        // at a position wins. With ["ab", "a"] and text "xab" from
                                        // 0, position 0 matches neither, and position 1 returns
                                        // "ab".
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                            candidate = (String) found;
                                            text = (String) charSequence;
                                        } while (!sd.p_2.E(0, startIndex, candidate.length(), candidate, text, false));
                                        String delimiter = (String) found;
                                        if (delimiter != null) {
                                            Integer position = startIndex;
                                            match = new uc.j_2(position, delimiter);
                                            break search;
                                        }
                                        // When the last position fails, the loop exits and match
                                        // becomes null; an empty list always ends here, since no
                                        // position has a candidate.
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    Object found;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (String) found;
                                    } while (!sd.i_2.Y(candidate, 0, charSequence, startIndex, candidate.length(), false));
                                    String delimiter = (String) found;
                                    if (delimiter != null) {
                                        Integer position = startIndex;
                                        match = new uc.j_2(position, delimiter);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }

                    // Convert (index, delimiter) into (index, delimiter length)
                    if (match != null) {
                        Object position = match.i;
                        Integer length = ((String) match.j).length();
                        range = new uc.j_2(position, length);
                    }
                    return range;
                }
            }
    }
}
