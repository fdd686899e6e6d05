/*
 * Runs a two-player Connect Four game by mapping a 6x7 grid of ImageViews from the layout onto a
 * Board model. BoardTouchListener and ResetClickListener receive this activity and drive play
 * through the static helpers getColumnAt, dropPiece and resetGame. Views are indexed [row][col]
 * while Board cells are indexed [col][row]. game.currentPlayer chooses the piece drawable and turn
 * indicator, and game.hasWinner blocks further drops until a reset.
 */
package com.sysalia.gcgiftcard.freegiftcard.connect4;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.game.Board;
import app.giftcard.game.BoardTouchListener;
import app.giftcard.game.Cell;
import app.giftcard.game.ResetClickListener;

public class MainActivityConnect4 extends Activity {

    /**
     * These sizes build both the view array and the Board; getColumnAt uses 6 as the last column
     * index, which matches 7 columns.
     */
    public static int boardRows = 6;
    public static int boardColumns = 7;

    public Board game;
    public StatusViews indicators;
    public View boardView;
    public ImageView[][] cells;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_connect4);
        game = new Board(boardColumns, boardRows);

        boardView = findViewById(R.id.game_board);
        cells = new ImageView[boardRows][boardColumns];
        for (int i = 0; i < boardRows; i++) {
            // The layout must have boardRows row children, each holding boardColumns ImageViews.
            // Clipping is turned off so a piece shown above its row during the drop animation
            // stays visible.
            ViewGroup rowLayout = (ViewGroup) ((ViewGroup) boardView).getChildAt(i);
            rowLayout.setClipChildren(false);

            for (int j = 0; j < boardColumns; j++) {
                ImageView imageView = (ImageView) rowLayout.getChildAt(j);
                imageView.setImageResource(android.R.color.transparent);
                cells[i][j] = imageView;
            }
        }

        boardView.setOnTouchListener(new BoardTouchListener(this));
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        StartAppAd interstitialAd = new StartAppAd(this);

        StartAppAd interstitialAd2 = new StartAppAd(this);


        Button resetButton = (Button) findViewById(R.id.reset_button);
        resetButton.setOnClickListener(new ResetClickListener(this));

        indicators = new StatusViews();
        indicators.turnIndicator = (ImageView) findViewById(R.id.turn_indicator_image_view);
        indicators.turnIndicator.setImageResource(getPlayerDrawable());
        indicators.winnerText = (TextView) findViewById(R.id.winner_text);
        indicators.winnerText.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static int getColumnAt(MainActivityConnect4 main, float x) {
        int width = main.cells[0][0].getWidth();
        // The column is the touch x divided by one cell's width. For example, with 100 px cells, x
        // = 350 gives column 3, and x = 750 gives 7, which is out of range and returns -1.
        int col = (int) x / width;
        if (col < 0 || col > 6) {
            col = -1;
        }

        return col;
    }

    /**
     * col must be a valid index; passing the -1 from getColumnAt would throw on the array access
     * below.
     */
    public static void dropPiece(MainActivityConnect4 main, int col) {
        if (main.game.hasWinner) return;

        int row = -1;
        // Scans from the bottom row upward for the lowest empty cell; a full column leaves row at
        // -1 and returns without changing the turn.
        for (int i = main.game.numRows - 1; i >= 0; i--) {
            Cell nextCell = main.game.cells[col][i];
            if (nextCell.empty) {
                row = i;
                break;
            }
        }

        if (row == -1) return;

        ImageView cell = main.cells[row][col];
        int distance;
        // The fall distance covers the rows above plus one cell and 15 px. For example, row 5 with
        // 100 px cells gives 615, so the piece is placed 615 px up and animated down 615 px over
        // 850 ms, and fillAfter keeps it at the end position.
        distance = row * cell.getHeight() + cell.getHeight() + 15;
        cell.setY(-distance);
        cell.setImageResource(main.getPlayerDrawable());
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, Math.abs(-distance));
        animation.setDuration(850);
        animation.setFillAfter(true);
        cell.startAnimation(animation);

        // Update board
        Cell tappedCell = main.game.cells[col][row];
        // The model is updated before the win check so the new piece is counted.
        tappedCell.player = main.game.currentPlayer;
        tappedCell.empty = false;

        // Check if player won
        boolean hasWon = false;
        // Lines starting at the top of each column
        for (int i = 0; i < main.game.numCols; i++) {
            // Only the current player's lines are checked, since only their move can complete one.
            // Each column top is tried with steps (0,1), (1,1) and (-1,1).
            if (main.game.isWinningLine(main.game.currentPlayer, 0, 1, i, 0, 0) ||
                    main.game.isWinningLine(main.game.currentPlayer, 1, 1, i, 0, 0) ||
                    main.game.isWinningLine(main.game.currentPlayer, -1, 1, i, 0, 0)) {
                main.game.hasWinner = true;
                hasWon = true;
                break;
            }
        }

        // Lines starting at the side of each row
        if (!hasWon) {
            for (int i = 0 ; i < main.game.numRows; i++) {
                // Row starts try (1,0) and (1,1) from column 0, and (-1,1) from the last column.
                if (main.game.isWinningLine(main.game.currentPlayer, 1, 0, 0, i, 0) ||
                        main.game.isWinningLine(main.game.currentPlayer, 1, 1, 0, i, 0) ||
                        main.game.isWinningLine(main.game.currentPlayer, -1, 1, main.game.numCols - 1, i, 0)) {
                    main.game.hasWinner = true;
                    hasWon = true;
                    break;
                }
            }
        }

        // Report winner or switch player
        int color;
        // On a win the turn is not switched, so currentPlayer stays the winner and hasWinner
        // rejects later drops.
        if (hasWon) {
            if (main.game.currentPlayer == Board.Player.FIRST) {
                color = main.getResources().getColor(R.color.primary_player);
            } else {
                color = main.getResources().getColor(R.color.secondary_player);
            }
            main.indicators.winnerText.setTextColor(color);
            main.indicators.winnerText.setVisibility(View.VISIBLE);
        } else {
            if (main.game.currentPlayer == Board.Player.FIRST) {
                main.game.currentPlayer = Board.Player.SECOND;
            } else {
                main.game.currentPlayer = Board.Player.FIRST;
            }
            main.indicators.turnIndicator.setImageResource(main.getPlayerDrawable());
        }
    }

    /**
     * FIRST uses red, SECOND uses yellow, and any other value falls back to red.
     */
    public final int getPlayerDrawable() {
        switch (game.currentPlayer) {
            case FIRST:
                return R.drawable.red;
            case SECOND:
                return R.drawable.yellow;
            default:
                return R.drawable.red;
        }
    }

    public static void resetGame(MainActivityConnect4 main) {
        // The model is reset first so that the turn indicator shows the player that reset leaves
        // current; then every cell image is cleared to transparent.
        main.game.reset();
        main.indicators.winnerText.setVisibility(View.GONE);
        main.indicators.turnIndicator.setImageResource(main.getPlayerDrawable());
        for (int i = 0; i < boardRows; i++) {
            for (int j = 0; j < boardColumns; j++) {
                ImageView cell = main.cells[i][j];
                cell.setImageResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Groups the turn indicator and winner text so that the static helpers can reach them through
     * main.indicators.
     */
    private class StatusViews {
        public ImageView turnIndicator;
        public TextView winnerText;
    }

}
