/*
 * Holds a list's title, date text and note, and on load computes summary numbers from three entry
 * lists. Each list gets a "done/total" ratio string and a whole-number percentage of checked
 * items. The entries list also yields an amount times priority total and per-note subtotals. Until
 * load runs, the completed and checked ratios are null, the entry ratio is "0/0" and every
 * percentage is 0.
 */
package app.stats;

import app.model.DateProvider;

import app.errors.DateParseException;

import app.garritia.ListItem;

import app.list.CheckableItem;
import app.list.CountableItem;

import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ListStats extends CountableItem implements DateProvider {

    private String note;
    private String dateText;
    private String completedRatio;
    private int completedPercent;
    private String checkedRatio;
    private int checkedPercent;
    private Map<String, Integer> amountTotals;
    private int total;
    /**
     * Elements must be ListItem for sumAmounts and CheckableItem for countDone, or the casts throw
     * ClassCastException.
     */
    private ArrayList entries;
    private ArrayList completedEntries;
    private ArrayList checkedEntries;
    private int entryPercent;
    private String entryRatio;
    private String title;

    public ListStats(int id, String name, String title, String date, String note) {
        super(id, name);
        this.amountTotals = new HashMap<>();
        this.title = title;
        this.dateText = date;
        this.note = note;
        this.total = 0;
        this.entries = new ArrayList<>();
        this.completedEntries = new ArrayList();
        this.checkedEntries = new ArrayList<>();
        this.entryPercent = 0;
        this.entryRatio = "0/0";
    }

    /**
     * Integer division rounds down; for example, 2 of 3 checked gives "2/3" and 200/3 = 66. An
     * empty list gives "0/0" and 0 instead of dividing by zero.
     */
    private void updateCompleted() {
        int total = this.completedEntries.size();
        int done = countDone(this.completedEntries);
        int completed = total > 0 ? (done * 100) / total : 0;
        this.completedRatio = formatRatio(total, done);
        this.completedPercent = completed;
    }

    private void updateChecked() {
        int total = this.checkedEntries.size();
        int done = countDone(this.checkedEntries);
        int checked = total > 0 ? (done * 100) / total : 0;
        this.checkedRatio = formatRatio(total, done);
        this.checkedPercent = checked;
    }

    private String formatRatio(int total, int done) {
        return done + "/" + total;
    }

    private int countDone(ArrayList items) {
        int done = 0;
        for (CheckableItem item : (ArrayList<CheckableItem>) items) {
            if (item.isChecked()) {
                done++;
            }
        }
        return done;
    }

    /**
     * Adds amount times priority per entry and keys a subtotal by note; for example, entries
     * (amount 2, priority 3, note "a") and (amount 1, priority 4, note "a") give total 10 and "a"
     * mapped to 10.
     */
    private void sumAmounts() {
        int sum = 0;
        for (ListItem item : (ArrayList<ListItem>) this.entries) {
            int amount = item.getAmount();
            int priority = item.getPriority();
            sum += (priority * amount);
            String weight = item.getNote();
            int weightSum = amountTotals.containsKey(weight) ? amountTotals.get(weight): 0;
            weightSum += (amount * priority);
            amountTotals.put(weight, weightSum);
        }
        this.total = sum;
    }

    private void updateEntries() {
        int total = this.entries.size();
        int done = countDone(this.entries);
        int entries = total > 0 ? (done * 100) / total : 0;
        this.entryRatio = formatRatio(total, done);
        this.entryPercent = entries;
    }

    /**
     * Reads the date text in day-month-year form; returns null when the text is null, empty or
     * cannot be parsed.
     */
    @Override
    public Date getDate() {
        if (this.dateText == null || this.dateText.isEmpty()) {
            return null;
        }
        try {
            return DateUtils.parseDate(this.dateText, "dd-MM-yyyy");
        } catch (DateParseException ex) {
            return null;
        }
    }

    public String getEntryRatio() {
        return this.entryRatio;
    }

    public int getEntryPercent() {
        return this.entryPercent;
    }

    public String getNote() {
        return note;
    }

    public String getDateText() {
        return dateText;
    }

    public String getCompletedRatio() {
        return this.completedRatio;
    }

    public String getCheckedRatio() {
        return this.checkedRatio;
    }

    public int getTotal() {
        return this.total;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDateText(String date) {
        this.dateText = date;
    }

    /**
     * Stores the given lists by reference and then recomputes every figure, so later changes to
     * those lists show only after another load.
     */
    public void load(ArrayList entries, ArrayList completebles, ArrayList checkables) {
        this.entries = entries;
        this.completedEntries = completebles;
        this.checkedEntries = checkables;
        sumAmounts();
        updateEntries();
        updateCompleted();
        updateChecked();
    }
}
