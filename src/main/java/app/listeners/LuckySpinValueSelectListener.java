package app.listeners;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

// Stores the coin value the user bets on for the next spin
public class LuckySpinValueSelectListener implements SingleSelectToggleGroup.OnCheckedChangeListener {

    public final LuckySpin luckySpin;

    public LuckySpinValueSelectListener(LuckySpin luckySpin) {
        this.luckySpin = luckySpin;
    }

    @Override
    public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
        // An unknown id leaves selectedValue unchanged. The values must match the wheel item labels
        // exactly, since the wheel listener compares them with ==. A value of 0 means nothing is
        // chosen and spinning is refused.
        switch (checkedId) {
            case R.id.choice_1:
                luckySpin.selectedValue = 100;
                break;
            case R.id.choice_a:
                luckySpin.selectedValue = 70;
                break;
            case R.id.choice_b:
                luckySpin.selectedValue = 50;
                break;
            case R.id.choice_c:
                luckySpin.selectedValue = 130;
                break;
            case R.id.choice_d:
                luckySpin.selectedValue = 30;
                break;
            case R.id.choice_e:
                luckySpin.selectedValue = 90;
                break;
        }
    }
}
