package gov.calrivel.hgnkrk.sps;

import android.view.View;

/**
 * 이전 버튼 클릭: 현재 페이지가 0보다 클 때만 이전 페이지로 이동
 */
final class PrevPageClickListener implements View.OnClickListener {

	// 대상 홀더
	final PagerHolder owner;

	/**
	 * 홀더를 지정하여 생성합니다.
	 * @param holder 페이저 홀더
	 */
	PrevPageClickListener(final PagerHolder holder) {
		owner = holder;
	}

	/**
	 * 이전 버튼 클릭 이벤트를 처리합니다.
	 * @param view 클릭된 View
	 */
	public final void onClick(final View view) {
		final int idx = owner.pager.getCurrentPage();
		if (idx > 0) {
			owner.pager.setCurrentPage(idx - 1);
		}
	}
}
