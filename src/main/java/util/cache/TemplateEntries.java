/*
 * Collects entries for one Template in insertion order. Each add overload appends to the list and
 * returns this, so calls can be chained, and getEntries and getTemplate hand back what was stored.
 * flowState and flowCounter are static counters shared across all instances, and each method
 * updates them mod 128.
 */
package util.cache;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntryContainer;
import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.Template;
import unnamed.IntValue;
import unnamed.LinkedMarker;
import unnamed.StringValue;

public class TemplateEntries implements EntryContainer, unnamed.TransactionData, unnamed.DataTemplate {
    private static int flowState   = 0;
    private static int flowCounter = 1;

    private final Template                    template;
    /**
     * No check for null or duplicates; every add appends whatever it receives.
     */
    private final List<EntryContainer.Entry> entries;

    /**
     * The template is kept as given, and the entry list starts empty.
     */
    public TemplateEntries(Template _template)
    {
        template = _template;
        entries = new ArrayList<EntryContainer.Entry>();
    }

    /**
     * Stores the given Entry object itself, while the other overloads build a new Entry from their
     * arguments.
     */
    public EntryContainer add(EntryContainer.Entry _entry)
    {
        int state = flowState;
        int flipped = state ^ 0x27;
        int carry = (state & 0x27) << 1;
        int mixed = (flipped & carry) + (carry | flipped);
        flowCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 35 : 84) != 35)
        {
            entries.add(_entry);
            int current = flowState;
            int xored = current ^ 0x6f;
            int doubled = -(-((current & 0x6f) << 1));
            int next = (xored ^ doubled) + ((doubled & xored) << 1);
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 53 : 14) != 14)
            {
                int trap = 80 / 0;
                return this;
            }
            return this;
        }
        entries.add(_entry);
        throw null;
    }

    /**
     * Pairs the string value with its SecureString in one new Entry.
     */
    public EntryContainer add(StringValue _sValue, SecureString _sEntry)
    {
        entries.add(new EntryContainer.Entry(_sValue, _sEntry));
        int state = flowState;
        int mixed = (state ^ 0x33) + ((state & 0x33) << 1);
        flowCounter = mixed % 128;
        int parity = mixed % 2;
        return this;
    }

    public EntryContainer add(IntValue _intValue, SecureString _intSpec)
    {
        entries.add(new EntryContainer.Entry(_intValue, _intSpec));
        int state = flowState;
        int low = state & 0x7b;
        int mixed = low + (state ^ 0x7b | low);
        flowCounter = mixed % 128;
        int parity = mixed % 2;
        return this;
    }

    /**
     * A marker entry is built from the LinkedMarker alone, with no SecureString.
     */
    public EntryContainer add(LinkedMarker _lmarker)
    {
        entries.add(new EntryContainer.Entry(_lmarker));
        int state = flowCounter;
        int combined = BitMixer.combine(state ^ 8, (state & 8) << 1, 0, -1);
        flowState = combined % 128;
        int parity = combined % 2;
        return this;
    }

    @Override
    public List<EntryContainer.Entry> getEntries()
    {
        int state = flowCounter;
        int shifted = state + 48;
        int mixed = ((shifted | 0xffffffff) << 1) - ~shifted;
        flowState = mixed % 128;
        int parity = mixed % 2;
        // Returns the field itself, not a copy, so later adds show up in a list already handed
        // out, and changes made by the caller reach this container.
        List<EntryContainer.Entry> result = entries;
        int next = (state & 0x77) + (state | 0x77);
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1)
        {
            return result;
        }
        int trap = 82 / 0;
        return result;
    }

    @Override
    public Template getTemplate()
    {
        int next = flowCounter + 121;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1)
        {
            return template;
        }
        throw null;
    }
}
