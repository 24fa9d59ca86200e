/*
 * Presents a HeaderList through the NameValues interface with case-insensitive names. Entries come
 * from the list's multimap, an absent name yields null rather than an empty list, and names are
 * gathered into a case-insensitively sorted, read-only set.
 */
package net.jalvovia;

import app.header.NameValues;
import app.http.HeaderList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class HeadersView implements NameValues {
   public final HeaderList delegate;

   public HeadersView(HeaderList delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Set entries() {
      return this.delegate.toMultimap().entrySet();
   }

   @Override
   public final List values(String name) {
      List values = this.delegate.values(name);
      if (!values.isEmpty()) {
         return values;
      }

      // Null, not an empty list, is what marks a missing header.
      return null;
   }

   @Override
   public final boolean isCaseInsensitive() {
      return true;
   }

   @Override
   public final Set names() {
      // Names that differ only in case, such as Accept and accept, collapse into a single entry.
      Comparator comparator = String.CASE_INSENSITIVE_ORDER;
      TreeSet names = new TreeSet<>(comparator);
      HeaderList headers = this.delegate;
      int size = headers.size();

      for(int index = 0; index < size; ++index) {
         names.add(headers.name(index));
      }

      Set unmodifiableNames = Collections.unmodifiableSet(names);
      return unmodifiableNames;
   }
}
