// Stand-in for material-chips-input's ChipsInput (com.pchmn.materialchips, not served): a text field over a row of chosen chips and a list of suggestions taken from the filterable list; a tapped suggestion becomes a chip, a tapped chip is removed, and listeners hear of both and of typing.
package com.pchmn.materialchips;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {
    private final LinearLayout chipsView;
    private final EditText editText;
    private final LinearLayout filterableListView;
    private final List<ChipInterface> selectedChips = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();
    private List<? extends ChipInterface> filterableList = new ArrayList<>();

    public ChipsInput(Context context) {
        this(context, null);
    }

    public ChipsInput(Context context, AttributeSet attrs) {
        // This stub passes the attributes to the layout but reads none of the chips input's own
        // XML attributes. The library's ChipsInput takes settings such as its hint and chip
        // colours from those attributes.
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView chipsScroll = new HorizontalScrollView(context);
        chipsView = new LinearLayout(context);
        chipsScroll.addView(chipsView);
        addView(chipsScroll);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        filterableListView = new LinearLayout(context);
        filterableListView.setOrientation(VERTICAL);
        filterableListView.setVisibility(GONE);
        addView(filterableListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (ChipsListener listener : new ArrayList<>(listeners))
                    listener.onTextChanged(s);
                if (s.length() > 0)
                    showFilterableList();
            }
        });
    }

    /**
     * The list is kept, not copied: after changing it in place, call refreshFilterableList.
     */
    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList = list;
        refreshFilterableList();
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return selectedChips;
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    public void addChip(ChipInterface chip) {
        selectedChips.add(chip);
        TextView chipView = new TextView(getContext());
        chipView.setText(chip.getLabel());
        chipView.setPadding(16, 8, 16, 8);
        chipView.setOnClickListener(v -> removeChip(chip));
        chipsView.addView(chipView);
        editText.setText("");
        hideFilterableList();
        for (ChipsListener listener : new ArrayList<>(listeners))
            listener.onChipAdded(chip, selectedChips.size());
    }

    public void removeChip(ChipInterface chip) {
        int index = selectedChips.indexOf(chip);
        if (index < 0)
            return;
        selectedChips.remove(index);
        chipsView.removeViewAt(index);
        refreshFilterableList();
        for (ChipsListener listener : new ArrayList<>(listeners))
            listener.onChipRemoved(chip, selectedChips.size());
    }

    public void showFilterableList() {
        refreshFilterableList();
        filterableListView.setVisibility(VISIBLE);
    }

    public void hideFilterableList() {
        filterableListView.setVisibility(GONE);
    }

    /**
     * Lists again the entries of the filterable list that are not chosen yet and whose label
     * contains the typed text.
     */
    public void refreshFilterableList() {
        filterableListView.removeAllViews();
        String typed = editText.getText().toString();
        for (ChipInterface chip : filterableList) {
            if (isSelected(chip) || !chip.getLabel().contains(typed))
                continue;
            TextView row = new TextView(getContext());
            row.setText(chip.getLabel());
            row.setPadding(16, 16, 16, 16);
            row.setOnClickListener(v -> addChip(chip));
            filterableListView.addView(row);
        }
    }

    private boolean isSelected(ChipInterface chip) {
        for (ChipInterface selected : selectedChips) {
            if (selected.getId().equals(chip.getId()))
                return true;
        }
        return false;
    }

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }
}
