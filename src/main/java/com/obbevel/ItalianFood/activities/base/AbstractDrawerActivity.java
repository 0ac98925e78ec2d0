/*
 * Gives each page its content view and a shared navigation menu. A subclass supplies its layout
 * id, which becomes the content view in onCreate, and every page inherits one options menu built
 * from R.menu.drawer. Picking an entry maps its menu id to a page class and starts that page as a
 * new activity; the home button instead opens the options menu, and unknown ids go to the platform
 * handler.
 */
package com.obbevel.ItalianFood.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obbevel.ItalianFood.R;
import com.obbevel.ItalianFood.activities.page_Privacy;
import com.obbevel.ItalianFood.activities.page_section_1;
import com.obbevel.ItalianFood.activities.page_section_2;
import com.obbevel.ItalianFood.activities.page_section_3;
import com.obbevel.ItalianFood.activities.page_section_4;
import com.obbevel.ItalianFood.activities.page_section_5;
import com.obbevel.ItalianFood.activities.page_section_6;
import com.obbevel.ItalianFood.activities.page_section_7;
import com.obbevel.ItalianFood.activities.page_section_8;
import com.obbevel.ItalianFood.activities.page_section_10;
import com.obbevel.ItalianFood.activities.page_section_11;

/**
 * Base of every page: sets the page's layout as its content, and holds the drawer, the options
 * menu that lists each section index and the privacy page.
 */
public abstract class AbstractDrawerActivity extends Activity {

    /**
     * Read inside onCreate, so a subclass must call super.onCreate before any findViewById on this
     * layout.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated items carry the ids matched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.drawer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> page;
        // Each section or privacy case sets page and breaks to the shared startActivity below,
        // while home and default return early, so page is always assigned by the time
        // startActivity runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button, enabled by ActivityHelper.setup, opens this options menu as the
                // drawer.
                openOptionsMenu();
                return true;
            case R.id.drawer_section_1:
                page = page_section_1.class;
                break;
            case R.id.drawer_section_2:
                page = page_section_2.class;
                break;
            case R.id.drawer_section_3:
                page = page_section_3.class;
                break;
            case R.id.drawer_section_4:
                page = page_section_4.class;
                break;
            case R.id.drawer_section_5:
                page = page_section_5.class;
                break;
            case R.id.drawer_section_6:
                page = page_section_6.class;
                break;
            case R.id.drawer_section_7:
                page = page_section_7.class;
                break;
            case R.id.drawer_section_8:
                page = page_section_8.class;
                break;
            case R.id.drawer_section_10:
                page = page_section_10.class;
                break;
            case R.id.drawer_section_11:
                page = page_section_11.class;
                break;
            case R.id.drawer_privacy:
                page = page_Privacy.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // The new page goes on top; the current one is not finished, so back returns to it.
        startActivity(new Intent(this, page));
        return true;
    }
}
