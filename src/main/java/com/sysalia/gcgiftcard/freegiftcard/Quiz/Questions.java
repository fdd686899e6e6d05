/*
 * Runs a timed multiple-choice quiz. onCreate loads questions from QuizDatabaseHelper, seeding the
 * table when it is empty, shuffles them and shows the first with a countdown and a progress ring.
 * Each answer button handler checks its option against the answer. A correct answer either opens a
 * dialog whose NextQuestionListener continues the quiz or, on the last question, opens GameWon. A
 * wrong answer spends a chance, or opens PlayAgain when none are left. The activity finishes
 * whenever it opens another screen. The balance shown at the top comes from
 * GiftCardDatabaseHelper.
 */
package com.sysalia.gcgiftcard.freegiftcard.Quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnero.smoothcountdown.SmoothCircularProgressView;
import com.bumptech.glide.Glide;
import com.sysalia.gcgiftcard.freegiftcard.R;

import app.giftcard.GiftCardDatabaseHelper;
import app.quiz.listeners.AnswerOneWrongListener;
import app.quiz.listeners.AnswerThreeWrongListener;
import app.quiz.listeners.AnswerTwoWrongListener;
import app.quiz.listeners.NextQuestionListener;
import app.quiz.listeners.QuestionCountdownTimer;
import app.quiz.listeners.QuestionsDialogOkListener;
import app.quiz.listeners.QuestionsRetryListener;
import app.giftcard.core.store.quiz.QuizDatabaseHelper;
import app.quiz.listeners.QuizRecord;

import java.util.Collections;
import java.util.List;

public class Questions extends AppCompatActivity {



    public TextView questionText;
    public Button buttonA, buttonB, buttonC, buttonD;

    public QuizDatabaseHelper dbHelper;
    /**
     * Shuffled once in onCreate. questionIndex points into it, and currentQuestion is the entry
     * loadQuestion shows.
     */
    public List<QuizRecord> questionList;
    public QuizRecord currentQuestion;
    /**
     * A correct answer leads to GameWon only when this equals questionList.size() - 1.
     */
    public int questionIndex = 0;
    /**
     * Reset to 20 by loadQuestion for each question.
     */
    public  int secondsLeft = 20;


    /**
     * Stays null when onCreate takes the offline branch. The lifecycle methods check for that.
     */
    public CountDownTimer countDownTimer;
    public TextView timeText;
    public TextView resultText;
    public Button nextButton;

    public SmoothCircularProgressView progressView;

    public TextView totalSpinText;

    public final GiftCardDatabaseHelper scoreStore = new GiftCardDatabaseHelper(this);

    /**
     * The dialog shows the count before it is decremented. Wrong answers with 3, 2 and 1 left show
     * dialogs, and the fourth wrong answer, at 0, opens PlayAgain.
     */
    public int chancesLeft = 3;               //NUMBER OF CHANCES TO ANSWER


    public Button retryButton;


    /**
     * This accessor and the static ones below give the activity's views and its network check to
     * code that holds a Questions reference.
     */
    public static TextView getTimeText(Questions questions) {
        return questions.timeText;
    }

    public static TextView getResultText(Questions questions) {
        return questions.resultText;
    }

    public static boolean checkNetwork(Questions questions) {
        return questions.isOnline();
    }

    public static Button getButtonB(Questions questions) {
        return questions.buttonB;
    }

    public static Button getButtonC(Questions questions) {
        return questions.buttonC;
    }

    public static Button getButtonD(Questions questions) {
        return questions.buttonD;
    }

    public static TextView getTotalSpinText(Questions questions) {
        return questions.totalSpinText;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions25);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressView = findViewById(R.id.smoothCircularProgress);

        ImageView dollar = findViewById(R.id.dollar);
               Glide.with(this)
                .load(R.drawable.coins)
                .into(dollar);

        questionText = findViewById(R.id.triviaQuestion);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);
        timeText = findViewById(R.id.timeText);
        resultText = findViewById(R.id.resultText);
        totalSpinText = findViewById(R.id.total_spin);

     // Offline, dbHelper, questionList, currentQuestion and countDownTimer all stay null, and only
     // the retry dialog appears.
     if(isOnline()){


         String totalAmount = scoreStore.getTotalAmount();
         // The last withdraw amount takes priority over the total. Example: withdraw null and
         // total "40" shows 40, and both null shows "00".
         String totalAmountAfterRedeem = scoreStore.getLastWithdrawAmount();
         if (totalAmountAfterRedeem == null) {
             if (totalAmount == null) {
                 totalSpinText.setText("00");

             } else {
                 totalSpinText.setText(totalAmount);
             }

         } else {

             totalSpinText.setText(totalAmountAfterRedeem);
         }


         dbHelper = new QuizDatabaseHelper(this);
         dbHelper.getWritableDatabase();


         // Seeds the questions only when the table is empty, so later launches reuse the stored
         // rows.
         if (dbHelper.getAllQuestions().size() == 0) {
             dbHelper.insertQuestions();
         }
         questionList = dbHelper.getAllQuestions();
         // Shuffling gives a new order on each launch. Index 0 then picks the first shuffled
         // question.
         Collections.shuffle(questionList);
         currentQuestion = questionList.get(questionIndex);



         // start the timer
         countDownTimer = new QuestionCountdownTimer(this, 22000, 1000).start();

         loadQuestion();

     }
     else {
         LayoutInflater inflater = getLayoutInflater();
         View alertLayout = inflater.inflate(R.layout.dialog_no_internet, null, false);
         Dialog alertDialog = new Dialog(this);

         alertDialog.setContentView(alertLayout);
         alertDialog.setCancelable(false);


         retryButton = alertLayout.findViewById(R.id.retrye);
          retryButton.setOnClickListener(new QuestionsRetryListener(this, alertDialog));
         alertDialog.show();




     }



    }




    @Override
    public void onPause() {
        super.onPause();
        // Cancels the countdown so it does not fire while the screen is in the background. Offline
        // there is none.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Offline there is no countdown to restart.
        if (countDownTimer == null)
            return;
        // start() begins again from the full duration, so returning to the screen gives the
        // question its whole time again. The ring is reset to match.
        countDownTimer.start();
        progressView.setProgress(0f);
        progressView.setStartAngle(270f);
        progressView.animateProgress(100f, 20000);

    }


    @Override
    public void onResume(){
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();

        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    //when back button is pressed
    @Override
    public void onBackPressed() {
        // Closes without confirmation, which discards progress in the current quiz.
        finish();
    }


    /**
     * Example: with 10 questions, a correct answer at index 0 through 8 disables the buttons and
     * opens the correct dialog, while at index 9 it opens GameWon.
     */
    public void buttonA(View view) {
        if (currentQuestion.optionA.equals(currentQuestion.answer)) {
            buttonA.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));

            if (questionIndex < questionList.size() - 1) {
                disableAnswerButtons();
                showCorrectDialog();
            } else {
                goToGameWon();
            }
        } else {


            // Reached on the fourth wrong answer, after three dialogs have used up the chances.
            if(chancesLeft == 0){

                goToPlayAgain();

            }
            else {
                // Only this handler paints the wrong button red. The other three leave the colour
                // as it is.
                buttonA.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                mAlertDialog.setTitle("Wrong Answer");
                mAlertDialog.setMessage(chancesLeft + " Chance Remaining");

                mAlertDialog.setPositiveButton("OK", new QuestionsDialogOkListener(this));
                mAlertDialog.show();
                chancesLeft--;
            }




        }
    }

    /**
     * Same flow as buttonA, but the wrong-answer dialog's OK goes to AnswerOneWrongListener.
     */
    public void buttonB(View view) {
        if (currentQuestion.optionB.equals(currentQuestion.answer)) {
            buttonB.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));

            if (questionIndex < questionList.size() - 1) {
                disableAnswerButtons();
                showCorrectDialog();
            } else {
                goToGameWon();
            }
        } else {

            if(chancesLeft == 0){

                goToPlayAgain();
            }

            else {

                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                mAlertDialog.setTitle("Wrong Answer");
                mAlertDialog.setMessage(chancesLeft + " Chance Remaining");

                mAlertDialog.setPositiveButton("OK", new AnswerOneWrongListener(this));
                mAlertDialog.show();
                chancesLeft--;
            }



        }


    }



    /**
     * Same flow as buttonA, with AnswerTwoWrongListener on the wrong-answer OK.
     */
    public void buttonC(View view) {
        if (currentQuestion.optionC.equals(currentQuestion.answer)) {
            buttonC.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            if (questionIndex < questionList.size() - 1) {
                disableAnswerButtons();
                showCorrectDialog();
            } else {
                goToGameWon();
            }
        } else {


            if(chancesLeft == 0){

                goToPlayAgain();
            }

            else{
            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
            mAlertDialog.setTitle("Wrong Answer");
            mAlertDialog.setMessage(chancesLeft + " Chance Remaining");

            mAlertDialog.setPositiveButton("OK", new AnswerTwoWrongListener(this));
            mAlertDialog.show();
            chancesLeft--;

        }

        }

    }


    /**
     * Same flow as buttonA, with AnswerThreeWrongListener on the wrong-answer OK.
     */
    public void buttonD(View view) {

        if (currentQuestion.optionD.equals(currentQuestion.answer)) {
            buttonD.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            if (questionIndex < questionList.size() - 1) {
                disableAnswerButtons();
                showCorrectDialog();
            } else {
                goToGameWon();
            }
        } else {

            if(chancesLeft == 0){

                goToPlayAgain();
            }
            else {


                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                mAlertDialog.setTitle("Wrong Answer");
                mAlertDialog.setMessage(chancesLeft + " Chance Remaining");
                mAlertDialog.setPositiveButton("OK", new AnswerThreeWrongListener(this));
                mAlertDialog.show();
                chancesLeft--;
            }
        }
    }




    /**
     * Puts drawable aa back on all four buttons, replacing the green or red set by the answer
     * handlers.
     */
    public void resetButtonBackgrounds() {
        buttonA.setBackgroundResource(R.drawable.aa);
        buttonB.setBackgroundResource(R.drawable.aa);
        buttonC.setBackgroundResource(R.drawable.aa);
        buttonD.setBackgroundResource(R.drawable.aa);
    }



    /**
     * Shown after a correct answer that is not the last. The dialog cannot be cancelled, so its
     * next button is the only way on.
     */
    public void showCorrectDialog() {

        final Dialog correctDialog = new Dialog(this);
        correctDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(correctDialog.getWindow() != null){
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            correctDialog.getWindow().setBackgroundDrawable(colorDrawable);
        }

        correctDialog.setContentView(R.layout.dialog_correct);
        correctDialog.setCancelable(false);
        correctDialog.show();
         // Calling onPause here cancels the countdown, so time cannot run out while the dialog is
         // open.
         onPause();

         TextView correctText = correctDialog.findViewById(R.id.correctText);
         nextButton = correctDialog.findViewById(R.id.dialogNext);
          // NextQuestionListener gets both the activity and this dialog.
          nextButton.setOnClickListener(new NextQuestionListener(this, correctDialog));
    }



    public void disableAnswerButtons() {
        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
    }

    public void enableAnswerButtons() {
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Starting the next screen and then finishing removes the quiz from the back stack. The same
     * holds for goToTimeUp and goToGameWon.
     */
    public void goToPlayAgain() {
        Intent again = new Intent(Questions.this, PlayAgain.class);
        startActivity(again);
        finish();
    }

    public void goToTimeUp() {
        Intent up = new Intent(Questions.this, Time_Up.class);
        startActivity(up);
        finish();
    }

    public void goToGameWon() {
        Intent won = new Intent(Questions.this, GameWon.class);
        startActivity(won);
        finish();
    }




    /**
     * Needs currentQuestion and countDownTimer to be set, which only the online branch of onCreate
     * does.
     */
    public void loadQuestion() {
        questionText.setText(currentQuestion.question);
        buttonA.setText(currentQuestion.optionA);
        buttonB.setText(currentQuestion.optionB);
        buttonC.setText(currentQuestion.optionC);
        buttonD.setText(currentQuestion.optionD);

        int milliSecondLeft = 20000;
        secondsLeft = 20;

        // Cancel and start restart the countdown from its full 22000 ms. The ring starts at the
        // top (270 degrees) and fills over 20000 ms.
        countDownTimer.cancel();
         countDownTimer.start();
         progressView.setProgress(0f);
         progressView.setStartAngle(270f);
         progressView.animateProgress(100f, milliSecondLeft);


        // Refreshes the balance with each question, using the same rule as onCreate: withdraw
        // amount, then total, then "00".
        String totalAmount = scoreStore.getTotalAmount();
        String totalAmountAfterRedeem = scoreStore.getLastWithdrawAmount();
        if (totalAmountAfterRedeem == null) {
            if (totalAmount == null) {
                totalSpinText.setText("00");

            } else {
                totalSpinText.setText(totalAmount);
            }

        } else {

            totalSpinText.setText(totalAmountAfterRedeem);
        }

    }
    /**
     * Reports online whenever an active network exists. A null NetworkInfo means offline.
     */
    public final boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) Questions.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null;
    }



}
