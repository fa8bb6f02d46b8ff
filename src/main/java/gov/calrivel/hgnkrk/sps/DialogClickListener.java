package gov.calrivel.hgnkrk.sps;

import android.content.DialogInterface;

/**
 * 다이얼로그 버튼 클릭 처리: 확인 콜백 실행 후 다이얼로그 닫기
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

	// 대상 다이얼로그 제어기
	final DialogController target;
	// 다이얼로그 데이터
	final DialogData dialogHolder;

	/**
	 * 제어기를 지정하여 생성합니다.
	 * @param controller 다이얼로그 제어기
	 * @param holder 다이얼로그 데이터
	 */
	DialogClickListener(final DialogController controller, final DialogData holder) {
		target = controller;
		dialogHolder = holder;
	}

	/**
	 * 버튼 클릭 이벤트를 처리합니다.
	 * @param dialog 다이얼로그 인터페이스
	 * @param which 버튼 ID
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		target.onConfirm();
		dialog.dismiss();
	}
}
