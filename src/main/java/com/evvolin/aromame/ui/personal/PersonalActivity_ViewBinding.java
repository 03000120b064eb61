/*
 * Binds PersonalActivity's toolbar, avatar image and two text fields by id. It also attaches a
 * debouncing click listener to each of the three profile rows, and all of them forward to
 * onViewClicked, which switches on the clicked view's id. Lookups fail at construction if a view
 * is missing or of the wrong type. unbind clears the fields, detaches the listeners and rejects a
 * second call.
 */
package com.evvolin.aromame.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalActivity target;

  private View avatarView;

  private View nicknameView;

  private View phoneView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbPersonal = Utils.findRequiredViewAsType(source, R.id.tb_personal, "field 'tbPersonal'", TransToolBar.class);
    target.ivAvatarMessage = Utils.findRequiredViewAsType(source, R.id.iv_avatar_message, "field 'ivAvatarMessage'", CircleImageView.class);
    target.tvNicknameMessage = Utils.findRequiredViewAsType(source, R.id.tv_nickname_message, "field 'tvNicknameMessage'", TextView.class);
    target.tvPhoneMessage = Utils.findRequiredViewAsType(source, R.id.tv_phone_message, "field 'tvPhoneMessage'", TextView.class);
    View view;
    // The same local is reused for each row, and the member fields keep each row so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_personal_avatar, "method 'onViewClicked'");
    avatarView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // double tap does not open the picker or edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw the exception above.
    this.target = null;

    target.tbPersonal = null;
    target.ivAvatarMessage = null;
    target.tvNicknameMessage = null;
    target.tvPhoneMessage = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    // The base binding's unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
